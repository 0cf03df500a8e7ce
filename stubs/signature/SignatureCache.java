// Stand-in: an invented name for the version keys that Glide's ApplicationVersionSignature keeps
// per package.
package signature;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import key.SignatureKey;

public final class SignatureCache {
    public static final ConcurrentMap<String, SignatureKey> keys = new ConcurrentHashMap<>();

    private SignatureCache() {}
}
