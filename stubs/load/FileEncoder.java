// Stand-in for Glide's ResourceEncoder (its signature differs): writes data to a file.
package load;

import java.io.File;

public interface FileEncoder {
    boolean encode(Object data, File file, LoadOptions options);

    int encodeStrategy(LoadOptions options);
}
