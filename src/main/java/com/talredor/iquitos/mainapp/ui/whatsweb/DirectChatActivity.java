/*
 * Drives a form in which a country code is picked and a number and a message are typed, with three
 * buttons (send, open, share) wired to DirectChatClickListener in modes 0, 1 and 2. Both text
 * fields get a clear-icon watcher and a touch listener. Public readers return the message, the
 * country code joined with the number, and whether the number is blank, for use by code outside
 * the activity. Like the other ad screens, it gives AdBaseActivity the banner views, fixed ad unit
 * ids and an ads-enabled flag. Every reader depends on onCreate having assigned the binding.
 */
package com.talredor.iquitos.mainapp.ui.whatsweb;

import android.os.Bundle;
import android.text.Editable;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ads.AdBannerHolder;
import ads.AdBaseActivity;
import ads.ClearIconTextWatcher;
import ads.ClearIconTouchListener;

import app.directchat.DirectChatClickListener;
import app.settings2.AppSettings;
import app.tokens.AdRequestTokens;

import com.talredor.iquitos.whatswebscan.R;

import databinding.ActivityDirectChatBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DirectChatActivity extends AdBaseActivity {
    public static final int DEFAULT_FLAGS;
    /**
     * Assigned in onCreate; each reader below null-checks it and throws
     * UninitializedPropertyAccessException if it is read earlier.
     */
    public ActivityDirectChatBinding binding;

    public final String bannerAdUnitId;
    public final String interstitialAdUnitId;

    static {
        DEFAULT_FLAGS = 0;
    }

    public DirectChatActivity() {
        // The ids are fixed per instance in the constructor and returned unchanged by their
        // getters.
        this.bannerAdUnitId = AdRequestTokens.getAdRequestTokenA(1);
        this.interstitialAdUnitId = AdRequestTokens.getAdRequestTokenB(3);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is stored in the same expression that wires btnSend to mode 0, which is why
        // every later step rereads the field and checks it again.
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_direct_chat);
        Intrinsics.checkNotNullExpressionValue(contentBinding, "setContentView(this, R.l\u2026out.activity_direct_chat)");
        (this.binding = (ActivityDirectChatBinding) contentBinding).btnSend.setOnClickListener(new DirectChatClickListener(this, 0));
        ActivityDirectChatBinding binding3 = binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        setSupportActionBar(binding3.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActivityDirectChatBinding binding4 = binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText numberField = binding4.etWhatsAppNumber;
        Intrinsics.checkNotNullExpressionValue(numberField, "binding.etWhatsAppNumber");
        // The number and message fields are set up identically: a ClearIconTextWatcher built with
        // R.drawable.ic_clear plus a ClearIconTouchListener in mode 0.
        numberField.addTextChangedListener(new ClearIconTextWatcher(R.drawable.ic_clear, numberField));
        numberField.setOnTouchListener(new ClearIconTouchListener(numberField, 0));
        ActivityDirectChatBinding binding5 = binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText messageField = binding5.etWhatsAppMessage;
        Intrinsics.checkNotNullExpressionValue(messageField, "binding.etWhatsAppMessage");
        messageField.addTextChangedListener(new ClearIconTextWatcher(R.drawable.ic_clear, messageField));
        messageField.setOnTouchListener(new ClearIconTouchListener(messageField, 0));
        ActivityDirectChatBinding binding6 = binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Modes 0, 1 and 2 tell the send, open and share buttons apart, and each listener holds a
        // reference to this activity.
        binding6.btnOpen.setOnClickListener(new DirectChatClickListener(this, 1));
        ActivityDirectChatBinding binding7 = binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding7.btnShare.setOnClickListener(new DirectChatClickListener(this, 2));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The up arrow, enabled in onCreate, just finishes the activity; other items go to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public AdBannerHolder getBannerContainer() {
        ActivityDirectChatBinding directChatBinding = binding;
        if (directChatBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout bannerAdView = directChatBinding.bannerInclude.bannerAdView;
        Intrinsics.checkNotNullExpressionValue(bannerAdView, "binding.bannerInclude.bannerAdView");

        ActivityDirectChatBinding directChatBinding2 = binding;
        if (directChatBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        FrameLayout bannerContainer = directChatBinding2.bannerInclude.bannerContainer;
        Intrinsics.checkNotNullExpressionValue(bannerContainer, "binding.bannerInclude.bannerContainer");

        return new AdBannerHolder(bannerAdView, bannerContainer);
    }

    @Override
    public String getBannerAdUnitId() {
        return bannerAdUnitId;
    }

    @Override
    public String getInterstitialAdUnitId() {
        return interstitialAdUnitId;
    }

    @Override
    public boolean isAdsEnabled() {
        // Recomputed on every call from the full-version flag.
        return !AppSettings.INSTANCE.isFullVersionEnabled();
    }

    /**
     * Returns the message text exactly as typed, with no trimming; an empty field yields an empty
     * string.
     */
    public final String getMessage() {
        ActivityDirectChatBinding directChatBinding = binding;
        if (directChatBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return directChatBinding.etWhatsAppMessage.getText().toString();
    }

    /**
     * Builds the target number by joining the picker's selected code with the raw number text, so
     * a picker returning 91 and a field holding 12345 give 9112345.
     */
    public final String getFullNumber() {
        ActivityDirectChatBinding directChatBinding = binding;
        if (directChatBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String fullNumber = directChatBinding.countryCodePicker.getSelectedCountryCode();
        ActivityDirectChatBinding directChatBinding2 = binding;
        if (directChatBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // This is plain concatenation, with no separator, trimming or validation, so spaces typed
        // in the field stay in the result and an empty field leaves only the country code.
        fullNumber = (fullNumber + directChatBinding2.etWhatsAppNumber.getText());

        return fullNumber;
    }

    /**
     * Lets callers reject a missing number before using getFullNumber, which does no such check
     * itself.
     */
    public final boolean isNumberEmpty() {
        ActivityDirectChatBinding directChatBinding = binding;
        if (directChatBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable text = directChatBinding.etWhatsAppNumber.getText();
        Intrinsics.checkNotNullExpressionValue(text, "binding.etWhatsAppNumber.text");
        // isBlank is true for empty or whitespace-only text, so "   " counts as empty while " 5 "
        // does not, even though getFullNumber keeps those spaces.
        return StringsKt.isBlank(text);
    }


}
