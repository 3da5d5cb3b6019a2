/*
 * Callback naming the tapped view by id and its comment row.
 */
package com.taldatec.mars24.ui.news.detail.adapter;

public interface CommentActionListener {

    void onCommentAction(int viewId, int position);
}
