/*
 * A full-width comment box at the bottom of the screen, with an edit field and a commit button
 * inflated from news_layout_comment_input. The soft keyboard is requested visible when the window
 * shows. CommentTextWatcher enables commitButton only while the text is not blank. Callers set the
 * commit action with setCommitClickListener and read the typed text with getCommentText.
 */
package com.iflytek.news.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.ui.dialog.base.ButtonDialog;
import com.iflytek.skin.manager.impl.SkinManagerImpl;

public final class TextCommentDialog extends ButtonDialog {

    private EditText commentText;
    /**
     * Package-visible so that CommentTextWatcher can enable and disable it.
     */
    TextView commitButton;

    public TextCommentDialog(Context context) {
        super(context);
        getWindow().setWindowAnimations(R.style.BottomDialogAnimation);
        setCanceledOnTouchOutside(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public String getLogTag() {
        return "TextCommentDialog";
    }

    /**
     * The views are bound in onBodyViewAdded, so this and the other setters need that to have run
     * first.
     */
    public void setCommitClickListener(View.OnClickListener listener) {
        this.commitButton.setOnClickListener(listener);
    }

    public void setHint(String hint) {
        if (hint == null) {
            // Only null falls back to the default prompt. An empty string is kept as it is, so no
            // hint text shows.
            hint = "发表评论";
        }
        this.commentText.setHint(hint);
    }

    /**
     * The hint the dialog shows: whom the comment answers.
     */
    public String getTarget() {
        // Returns the field's current hint: the default prompt after setHint(null), whatever text
        // was set, or null if the field has no hint.
        CharSequence hint = this.commentText.getHint();
        return hint == null ? null : hint.toString();
    }

    public void setText(String text) {
        if (text != null) {
            this.commentText.setText(text);
            // Moves the cursor to the end of the new text; for "abc" it goes to index 3, so typing
            // continues after the restored text. A null argument leaves both the text and the
            // cursor unchanged.
            commentText.setSelection(text.length());
        }
    }

    @Override
    protected View createBodyView(Context context) {
        View view =LayoutInflater.from(context).inflate(R.layout.news_layout_comment_input, null);
        // Applies the skin to the freshly inflated body before it is returned to the base class.
        SkinManagerImpl.getInstance().applySkin(view,true);
        return view;
    }

    @Override
    protected void onBodyViewAdded(View bodyView) {
        super.onBodyViewAdded(bodyView);

        this.commentText = (EditText) bodyView.findViewById(R.id.comment_text);
        this.commitButton = (TextView) bodyView.findViewById(R.id.commit_btn);
        this.commentText.addTextChangedListener(new CommentTextWatcher(this));
    }

    @Override
    protected boolean isFullWidth() {
        return true;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    public String getCommentText() {
        return commentText.getText().toString();
    }
}
