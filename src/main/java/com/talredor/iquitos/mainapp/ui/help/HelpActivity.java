/*
 * Builds a frequently-asked-questions screen. onCreate sets up the toolbar, assembles nine
 * question and answer pairs from string resources and hands them to a HelpAdapter shown in an
 * expandable list. Most answers are formatted with the app name, and the last answer gets a "
 * here." suffix carrying a ReportProblemSpan. View lookups go through findCachedViewById, which
 * fills the viewCache map lazily, and onOptionsItemSelected turns the toolbar's up arrow into a
 * back press.
 */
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

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class HelpActivity extends BaseActivity {
    /**
     * Maps a boxed view id to the View found for it; it stays null until the first
     * findCachedViewById call creates it.
     */
    public HashMap viewCache;
    /**
     * Set once in onCreate from the nine FAQ items and attached to the lvHelp list.
     */
    public HelpAdapter helpAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // Logs that the screen was created, with no extra event parameters.
        getAnalytics().logEvent("HelpActivity_onCreate", null);
        // The same cached toolbar instance is fetched twice: once here to set its title, then to
        // install it as the support action bar.
        MaterialToolbar materialToolbar = (MaterialToolbar) findCachedViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(materialToolbar, "toolbar");
        materialToolbar.setTitle(getString(R.string.faq));
        setSupportActionBar((MaterialToolbar) findCachedViewById(R.id.toolbar));
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, in which case the up arrow is simply not enabled.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        Context context = this;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
        String appName = context.getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(appName, "context.getString(R.string.app_name)");
        // Array order is display order: index 0 is listed first and the report-problem entry at
        // index 8 is last.
        FaqItem[] faqItems = new FaqItem[9];
        // Each Intrinsics check throws a NullPointerException if the resource lookup before it
        // produced null.
        String galleryQuestion = context.getString(R.string.delete_something_gallery_ques);
        Intrinsics.checkNotNullExpressionValue(galleryQuestion, "context.getString(R.stri\u2026e_something_gallery_ques)");
        // The app name fills the format argument of each answer string; only the sent-messages and
        // report-problem answers are read without arguments.
        String galleryAnswer = context.getString(R.string.delete_something_gallery_ans, new Object[]{appName});
        SpannableStringBuilder galleryAnswerText = new SpannableStringBuilder(galleryAnswer);
        faqItems[0] = new FaqItem(galleryQuestion, galleryAnswerText);
        String statusContactQuestion = context.getString(R.string.cant_see_contact_name_status_ques);
        Intrinsics.checkNotNullExpressionValue(statusContactQuestion, "context.getString(R.stri\u2026contact_name_status_ques)");
        String statusContactAnswer = context.getString(R.string.cant_see_contact_name_status_ans, new Object[]{appName});
        SpannableStringBuilder statusContactAnswerText = new SpannableStringBuilder(statusContactAnswer);
        faqItems[1] = new FaqItem(statusContactQuestion, statusContactAnswerText);
        String textNotRecoveredQuestion = context.getString(R.string.text_messages_not_recovered_ques);
        Intrinsics.checkNotNullExpressionValue(textNotRecoveredQuestion, "context.getString(R.stri\u2026sages_not_recovered_ques)");
        String textNotRecoveredAnswer = context.getString(R.string.text_messages_not_recovered_ans, new Object[]{appName});
        SpannableStringBuilder textNotRecoveredAnswerText = new SpannableStringBuilder(textNotRecoveredAnswer);
        faqItems[2] = new FaqItem(textNotRecoveredQuestion, textNotRecoveredAnswerText);
        String mediaContactQuestion = context.getString(R.string.cant_see_contact_name_media_ques);
        Intrinsics.checkNotNullExpressionValue(mediaContactQuestion, "context.getString(R.stri\u2026_contact_name_media_ques)");
        String mediaContactAnswer = context.getString(R.string.cant_see_contact_name_media_ans, new Object[]{appName});
        SpannableStringBuilder mediaContactAnswerText = new SpannableStringBuilder(mediaContactAnswer);
        faqItems[3] = new FaqItem(mediaContactQuestion, mediaContactAnswerText);
        String mediaQuestion = context.getString(R.string.media_messages_ques);
        Intrinsics.checkNotNullExpressionValue(mediaQuestion, "context.getString(R.string.media_messages_ques)");
        String mediaAnswer = context.getString(R.string.media_messages_ans, new Object[]{appName});
        SpannableStringBuilder mediaAnswerText = new SpannableStringBuilder(mediaAnswer);
        faqItems[4] = new FaqItem(mediaQuestion, mediaAnswerText);
        String sentMessagesQuestion = context.getString(R.string.cant_see_sent_messages_ques);
        Intrinsics.checkNotNullExpressionValue(sentMessagesQuestion, "context.getString(R.stri\u2026t_see_sent_messages_ques)");
        String sentMessagesAnswer = context.getString(R.string.cant_see_sent_messages_ans);
        SpannableStringBuilder sentMessagesAnswerText = new SpannableStringBuilder(sentMessagesAnswer);
        faqItems[5] = new FaqItem(sentMessagesQuestion, sentMessagesAnswerText);
        String mediaNotRecoveredQuestion = context.getString(R.string.media_messages_not_recovered_ques);
        Intrinsics.checkNotNullExpressionValue(mediaNotRecoveredQuestion, "context.getString(R.stri\u2026sages_not_recovered_ques)");
        String mediaNotRecoveredAnswer = context.getString(R.string.media_messages_not_recovered_ans, new Object[]{appName});
        SpannableStringBuilder mediaNotRecoveredAnswerText = new SpannableStringBuilder(mediaNotRecoveredAnswer);
        faqItems[6] = new FaqItem(mediaNotRecoveredQuestion, mediaNotRecoveredAnswerText);
        String textQuestion = context.getString(R.string.text_messages_ques);
        Intrinsics.checkNotNullExpressionValue(textQuestion, "context.getString(R.string.text_messages_ques)");
        String textAnswer = context.getString(R.string.text_messages_ans, new Object[]{appName});
        SpannableStringBuilder textAnswerText = new SpannableStringBuilder(textAnswer);
        faqItems[7] = new FaqItem(textQuestion, textAnswerText);
        String reportProblemQuestion = context.getString(R.string.report_problem_ques);
        Intrinsics.checkNotNullExpressionValue(reportProblemQuestion, "context.getString(R.string.report_problem_ques)");
        String reportProblemAnswer = context.getString(R.string.report_problem_ans);
        // Example: if the resource reads "Send us feedback" (16 characters), the builder holds
        // "Send us feedback here." (22 characters), so the span below covers indexes 17 to 22,
        // exactly "here."; passing 0 as the last setSpan argument sets no extra span flags.
        SpannableStringBuilder reportProblemAnswerText = new SpannableStringBuilder(reportProblemAnswer).append(" here.");
        // The last five characters ("here.") become the clickable part
        reportProblemAnswerText.setSpan(new ReportProblemSpan(this), reportProblemAnswerText.length() - 5, reportProblemAnswerText.length(), 0);
        Intrinsics.checkNotNullExpressionValue(reportProblemAnswerText, "SpannableStringBuilder(c\u2026.length, 0)\n            }");
        faqItems[8] = new FaqItem(reportProblemQuestion, reportProblemAnswerText);
        // Arrays.asList wraps the array as a fixed-size list in the same order, so the adapter
        // sees the items as built above.
        this.helpAdapter = new HelpAdapter(this, java.util.Arrays.asList(faqItems));
        ExpandableListView expandableListView = (ExpandableListView) findCachedViewById(R.id.lvHelp);
        HelpAdapter adapter = this.helpAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("helpAdapter");
            throw null;
        } else {
            // Attaching the adapter is the last step, after every item has been built.
            expandableListView.setAdapter(adapter);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Only the home (up) item triggers a back press, yet true is returned for every item, so
        // each menu event counts as handled here.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    /**
     * Returns the view for id, calling findViewById only on a cache miss. A null result is stored
     * too, but a stored null reads as a miss, so an id absent from the layout is searched again on
     * every call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View found = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), found);
        return found;
    }
}
