/*
 * Declares the WhatsApp Web screen's view references as final fields. The generated subclass fills
 * them once, in its constructor, from the mapped view slots. The base ViewDataBinding gets the
 * root, the binding component and the count of local observed fields.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talredor.iquitos.mainapp.ui.whatsweb.webview.WhatsWebView;

/**
 * Binding of the WhatsApp Web screen (layout activity_web_view).
 */
public abstract class ActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final BannerAdViewBinding bannerInclude;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final FrameLayout webViewContainer;

  @NonNull
  public final WhatsWebView whatsWebView;

  /**
   * Parameters come in alphabetical field order, which the subclass must follow when casting its
   * slots.
   */
  protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerAdViewBinding bannerInclude, FloatingActionButton fab, MaterialToolbar toolbar, FrameLayout webViewContainer, WhatsWebView whatsWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerInclude = bannerInclude;
    this.fab = fab;
    this.toolbar = toolbar;
    this.webViewContainer = webViewContainer;
    this.whatsWebView = whatsWebView;
  }
}
