/*
 * A View.OnClickListener whose mode, fixed at construction, decides what target is. In mode 0
 * target is a Snackbar, which the click dismisses. In any other mode target is a WebViewActivity,
 * and the click leaves fullscreen by hiding the fab, showing the toolbar and restoring the system
 * UI.
 */
package app.directchat;

import android.view.View;

import databinding.ActivityWebViewBinding;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.talredor.iquitos.mainapp.ui.whatsweb.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ViewClickListener implements View.OnClickListener {
    public final int mode;

    /**
     * Typed Object so that one class serves both modes; a target that does not match its mode
     * fails with ClassCastException on click.
     */
    public final Object target;

    public ViewClickListener(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                BaseTransientBottomBar snackbar = (Snackbar) this.target;
                Intrinsics.checkNotNullParameter(snackbar, "$this_apply");
                snackbar.dismiss();
                return;
            }
            default: {
                WebViewActivity webViewActivity = (WebViewActivity) this.target;
                Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
                ActivityWebViewBinding binding = webViewActivity.binding;
                if (binding != null) {
                    binding.fab.hide();
                    // binding is read again after hide() and checked on its own, throwing if it is
                    // null at that point.
                    ActivityWebViewBinding currentBinding = webViewActivity.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Clearing the system UI flags undoes fullscreen; the fullscreen field is
                    // then reset to match.
                    currentBinding.toolbar.setVisibility(View.VISIBLE);
                    webViewActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    webViewActivity.fullscreen = false;
                    return;
                }
                // Reached when binding is still unset at click time.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
