/*
 * Feedback form. onCreate binds the suggestion and contact inputs and shows the group number. One
 * SuggestSubmitListener handles clicks on both the submit button and the add-group button. Submit
 * results arrive as ResultMessage events, and onEventMainThread handles them. On the success code
 * it clears both inputs and shows a success toast; any other code gives a failure toast. Events
 * that arrive while the activity is finishing are ignored.
 */
package com.iflytek.news.ui.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.iflytek.common.util.Logger;
import com.iflytek.news.R;
import com.iflytek.news.business.event.EventBaseParam;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.operation.message.ResultMessage;
import com.iflytek.news.ui.common.BaseActivity;

/**
 * 新闻资讯建议
 */
public class NewsSuggestActivity
    extends BaseActivity
{

    /**
     * 意见输入框
     */
    EditText suggestEdit;

    /**
     * 联系方式输入框
     */
    EditText contactsEdit;

    private View commitButton;//提交按钮

    /**
     * add qq group button
     */
    private View addGroupButton;

    /**
     * QQ群群号
     */
    private TextView qqGroupNumber;


    /**
     * Created when the field is initialised, with this activity. onCreate gives this same instance
     * to both buttons.
     */
    private View.OnClickListener clickListener = new SuggestSubmitListener(this);

    @Override
    protected boolean isSupportSlideFinish() {
        return true;
    }

    @Override
    protected void onCreate(Bundle data) {
        super.onCreate(data);
        setContentView(R.layout.news_suggestion_activity);
        setTitleLeftBtnVisibility(true);
        setTitle(R.string.news_suggestion_title);
        setTitleStyle(19, getResources().getColor(R.color.gray_51));
        suggestEdit = (EditText) findViewById(R.id.news_suggest_edittext_suggestion);//意见
        contactsEdit = (EditText) findViewById(R.id.news_suggest_edittext_contacts);//联系方式

        addGroupButton = findViewById(R.id.news_suggest_add_qq_group);
        addGroupButton.setOnClickListener(clickListener);

        commitButton = findViewById(R.id.news_suggest_btn_commit);//提交按钮
        commitButton.setOnClickListener(clickListener);

        qqGroupNumber = (TextView) findViewById(R.id.news_suggest_qq_group_number);
        qqGroupNumber.setText("123456789");
    }

    @Override
    protected int[] getEventModules() {
        // Only FEEDBACK events arrive here, and that is where ResultMessage submit results come
        // from.
        return new int[]{BusChannel.FEEDBACK};
    }

    @Override
    public void onEventMainThread(EventBaseParam e) {
        // While the activity is finishing, events are dropped, so the inputs are not touched and
        // no toast appears.
        if (!isFinishing()) {
            Logger.d("NewsSuggestActivity", "handleEvent() " + e);
            if (e instanceof ResultMessage) {//处理意见提交结果
                // Only "000000" clears the inputs. On failure the typed text stays in place.
                if ("000000".equals(((ResultMessage)e).getCode())) { // 提交成功
                    contactsEdit.setText("");
                    suggestEdit.setText("");
                    showToast("提交成功");
                }
                else { // 提交失败
                    showToast("提交失败");
                }
            }
        }
    }
}
