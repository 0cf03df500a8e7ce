// Stand-in: an invented name of Glide's ObjectKey, here over the app's version text.
package signature;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import key.SignatureKey;

public final class VersionSignature implements SignatureKey {
    public final String version;

    public VersionSignature(String version) {
        this.version = version;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(version.getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof VersionSignature && version.equals(((VersionSignature) o).version);
    }

    @Override
    public int hashCode() {
        return version.hashCode();
    }
}
