// Stand-in: an invented name of Glide's Key (a cache key that signs a request).
package key;

import com.bumptech.glide.load.Key;

public interface SignatureKey extends Key {
}
