// Stand-in for Glide's ResourceEncoder (its signature differs): writes data to a file.
package load;

import com.bumptech.glide.load.Options;

import java.io.File;

public interface FileEncoder {
    boolean encode(Object data, File file, Options options);

    int encodeStrategy(Options options);
}
