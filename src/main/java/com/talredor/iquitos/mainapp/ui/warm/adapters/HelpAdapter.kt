/*
 * Backs an expandable help list where each FaqItem is one group and its answer is that group's
 * only child. Both rows use the platform's one-line list layouts and reuse a recycled view when
 * the list offers one, so a question and its answer are each a single TextView.
 */
package com.talredor.iquitos.mainapp.ui.warm.adapters

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import com.talredor.iquitos.mainapp.ui.faq.FaqItem

/** The help questions, each opening to its answer; links in an answer can be tapped. */
class HelpAdapter(private val context: Context, private val items: List<FaqItem>) : BaseExpandableListAdapter() {
    override fun getGroupCount() = items.size
    /**
     * There is always exactly one child, so childPosition is always 0 and getChildId always
     * returns 0.
     */
    override fun getChildrenCount(groupPosition: Int) = 1
    override fun getGroup(groupPosition: Int): Any = items[groupPosition]
    override fun getChild(groupPosition: Int, childPosition: Int): Any = items[groupPosition].answer
    /**
     * Group ids are the positions themselves, so hasStableIds holds only as long as items keeps
     * its order.
     */
    override fun getGroupId(groupPosition: Int) = groupPosition.toLong()
    override fun getChildId(groupPosition: Int, childPosition: Int) = childPosition.toLong()
    override fun hasStableIds() = true
    /**
     * The answer row cannot be selected as a whole, so taps on it reach only its links.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = false

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        // Both platform layouts used here have a TextView as their root, which the casts in both
        // view methods rely on.
        val view = convertView ?: LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_1, parent, false)
        (view as TextView).text = items[groupPosition].question
        return view
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)
        val text = view as TextView
        text.text = items[groupPosition].answer
        // LinkMovementMethod makes link spans already in the answer respond to taps; plain text is
        // shown as is.
        text.movementMethod = LinkMovementMethod.getInstance()
        return view
    }
}
