package com.talredor.iquitos.mainapp.ui.help;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.android.material.appbar.MaterialToolbar;
import com.talredor.iquitos.common.BaseActivity;
import com.talredor.iquitos.mainapp.ui.faq.FaqItem;
import com.talredor.iquitos.mainapp.ui.faq.ReportProblemSpan;
import com.talredor.iquitos.mainapp.ui.warm.adapters.HelpAdapter;
import com.talredor.iquitos.whatswebscan.R;

import g.j.a.d.i0.h;

import java.util.HashMap;

import u.p.c.j;

/**
 * Help screen with nine frequently asked questions in an expandable list. Each answer is a
 * SpannableStringBuilder so that it can carry a clickable span.
 */
public final class HelpActivity extends BaseActivity {
    public HashMap _$_findViewCache;
    public HelpAdapter helpAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        h.r0(getAnalytics(), "HelpActivity_onCreate", null, null, null, 14);
        MaterialToolbar materialToolbar = (MaterialToolbar) _$_findCachedViewById(R.id.toolbar);
        j.d(materialToolbar, "toolbar");
        materialToolbar.setTitle(getString(R.string.faq));
        setSupportActionBar((MaterialToolbar) _$_findCachedViewById(R.id.toolbar));
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        Context context = this;
        j.e(context, "context");
        j.e(context, "context");
        String string2 = context.getString(R.string.app_name);
        j.d(string2, "context.getString(R.string.app_name)");
        // The array length must match the nine entries filled below, indices 0 to 8. A longer
        // array would pass null entries to the adapter, and a shorter one throws
        // ArrayIndexOutOfBoundsException.
        FaqItem[] faqItems = new FaqItem[9];
        String string3 = context.getString(R.string.delete_something_gallery_ques);
        j.d(string3, "context.getString(R.stri\u2026e_something_gallery_ques)");
        // The app name is the format argument for answers that mention it. An answer without a
        // placeholder ignores the extra argument.
        String string4 = context.getString(R.string.delete_something_gallery_ans, new Object[]{string2});
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string4);
        faqItems[0] = new FaqItem(string3, spannableStringBuilder);
        String string5 = context.getString(R.string.cant_see_contact_name_status_ques);
        j.d(string5, "context.getString(R.stri\u2026contact_name_status_ques)");
        String string6 = context.getString(R.string.cant_see_contact_name_status_ans, new Object[]{string2});
        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(string6);
        faqItems[1] = new FaqItem(string5, spannableStringBuilder2);
        String string7 = context.getString(R.string.text_messages_not_recovered_ques);
        j.d(string7, "context.getString(R.stri\u2026sages_not_recovered_ques)");
        String string8 = context.getString(R.string.text_messages_not_recovered_ans, new Object[]{string2});
        SpannableStringBuilder spannableStringBuilder3 = new SpannableStringBuilder(string8);
        faqItems[2] = new FaqItem(string7, spannableStringBuilder3);
        String string9 = context.getString(R.string.cant_see_contact_name_media_ques);
        j.d(string9, "context.getString(R.stri\u2026_contact_name_media_ques)");
        String string10 = context.getString(R.string.cant_see_contact_name_media_ans, new Object[]{string2});
        SpannableStringBuilder spannableStringBuilder4 = new SpannableStringBuilder(string10);
        faqItems[3] = new FaqItem(string9, spannableStringBuilder4);
        String string11 = context.getString(R.string.media_messages_ques);
        j.d(string11, "context.getString(R.string.media_messages_ques)");
        String string12 = context.getString(R.string.media_messages_ans, new Object[]{string2});
        SpannableStringBuilder spannableStringBuilder5 = new SpannableStringBuilder(string12);
        faqItems[4] = new FaqItem(string11, spannableStringBuilder5);
        String string13 = context.getString(R.string.cant_see_sent_messages_ques);
        j.d(string13, "context.getString(R.stri\u2026t_see_sent_messages_ques)");
        // This answer is read without format arguments, so any placeholder in it would show
        // literally.
        String string14 = context.getString(R.string.cant_see_sent_messages_ans);
        SpannableStringBuilder spannableStringBuilder6 = new SpannableStringBuilder(string14);
        faqItems[5] = new FaqItem(string13, spannableStringBuilder6);
        String string15 = context.getString(R.string.media_messages_not_recovered_ques);
        j.d(string15, "context.getString(R.stri\u2026sages_not_recovered_ques)");
        String string16 = context.getString(R.string.media_messages_not_recovered_ans, new Object[]{string2});
        SpannableStringBuilder spannableStringBuilder7 = new SpannableStringBuilder(string16);
        faqItems[6] = new FaqItem(string15, spannableStringBuilder7);
        String string17 = context.getString(R.string.text_messages_ques);
        j.d(string17, "context.getString(R.string.text_messages_ques)");
        String string18 = context.getString(R.string.text_messages_ans, new Object[]{string2});
        SpannableStringBuilder spannableStringBuilder8 = new SpannableStringBuilder(string18);
        faqItems[7] = new FaqItem(string17, spannableStringBuilder8);
        String string19 = context.getString(R.string.report_problem_ques);
        j.d(string19, "context.getString(R.string.report_problem_ques)");
        String string20 = context.getString(R.string.report_problem_ans);
        // The appended text is six characters, a space then "here.". With a 40-character answer
        // the span covers offsets 41 to 46 and leaves the space unlinked. Changing this text means
        // changing the 5 below too.
        SpannableStringBuilder append = new SpannableStringBuilder(string20).append(" here.");
        // The last five characters ("here.") become the clickable part
        append.setSpan(new ReportProblemSpan(this), append.length() - 5, append.length(), 0);
        j.d(append, "SpannableStringBuilder(c\u2026.length, 0)\n            }");
        faqItems[8] = new FaqItem(string19, append);
        // The array order is the order the questions appear in the list.
        this.helpAdapter = new HelpAdapter(this, java.util.Arrays.asList(faqItems));
        ExpandableListView expandableListView = (ExpandableListView) _$_findCachedViewById(R.id.lvHelp);
        HelpAdapter adapter = this.helpAdapter;
        if (adapter == null) {
            j.k("helpAdapter");
            throw null;
        } else {
            expandableListView.setAdapter(adapter);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        j.e(menuItem, "item");
        // Only the home button is acted on, but true is returned for every item, so no item is
        // passed on as unhandled.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    /**
     * Caches views by id and creates the map on first use. A null from findViewById is stored but
     * reads back as a miss, so a missing id is looked up again on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
