/*
 * Keeps the comment dialog's commit button in step with its input: after each edit, the button is
 * enabled only while the text contains something other than whitespace.
 */
package com.iflytek.news.ui.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.iflytek.common.log.NewsLog;

final class CommentTextWatcher implements TextWatcher {
    /**
     * Reads the dialog's package-visible commitButton directly, so that view must already be bound
     * before any text changes.
     */
    final TextCommentDialog dialog;

    CommentTextWatcher(TextCommentDialog dialog){
        this.dialog = dialog;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }


    @Override
    public void afterTextChanged(Editable s) {
        String content = s.toString();
        int length = content.length();

        if (NewsLog.isEnabled()) {
            NewsLog.debug("TextCommentDialog", "afterTextChanged() content = " + content + ", length = " + length);
        }

        // trim() removes leading and trailing whitespace, so "   " disables the button while " a "
        // enables it.
        if (!TextUtils.isEmpty(content.trim())) {
            dialog.commitButton.setEnabled(true);
        } else {
            dialog.commitButton.setEnabled(false);
        }
    }
}
