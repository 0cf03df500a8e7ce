// Stand-in: the name under which the decompiled code implements Play's install-state listener.
package updatelisteners;

import com.google.android.play.core.install.InstallStateUpdatedListener;

public interface UpdateStateListener extends InstallStateUpdatedListener {
}
