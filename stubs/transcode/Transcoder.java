// Stand-in for Glide's ResourceTranscoder (named transcode() there): turns one resource into another.
package transcode;

import option.LoadOptions;
import resource.CachedResource;

public interface Transcoder {
    CachedResource transform(CachedResource resource, LoadOptions options);
}
