/*
 * Holds the Direct Chat screen's two text fields, its country code picker, three action buttons
 * and toolbar, together with the included banner ad's binding. The constructor takes each value as
 * given and stores it unchanged; nothing here reads or changes the views.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;

/**
 * Binding of the Direct Chat screen (layout activity_direct_chat).
 */
public abstract class ActivityDirectChatBinding extends ViewDataBinding {
  @NonNull
  public final BannerAdViewBinding bannerInclude;

  @NonNull
  public final MaterialButton btnOpen;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final EditText etWhatsAppMessage;

  @NonNull
  public final EditText etWhatsAppNumber;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * btnOpen, btnSend and btnShare share one type, as do the two EditTexts, so a caller that passes
   * them in the wrong order still type-checks and fills the wrong fields.
   */
  protected ActivityDirectChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerAdViewBinding bannerInclude, MaterialButton btnOpen, MaterialButton btnSend, MaterialButton btnShare, CountryCodePicker countryCodePicker, EditText etWhatsAppMessage, EditText etWhatsAppNumber, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerInclude = bannerInclude;
    this.btnOpen = btnOpen;
    this.btnSend = btnSend;
    this.btnShare = btnShare;
    this.countryCodePicker = countryCodePicker;
    this.etWhatsAppMessage = etWhatsAppMessage;
    this.etWhatsAppNumber = etWhatsAppNumber;
    this.toolbar = toolbar;
  }
}
