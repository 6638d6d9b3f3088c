// Stand-in for Glide's ResourceTranscoder (named transcode() there): turns one resource into another.
package transcode;

import com.bumptech.glide.load.Options;
import resource.CachedResource;

public interface Transcoder {
    CachedResource transform(CachedResource resource, Options options);
}
