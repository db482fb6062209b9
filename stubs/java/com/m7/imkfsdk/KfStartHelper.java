/*
 * Plain stand-in for 7moor's chat start helper (com.m7.imkfsdk; a hosted customer-service chat, not
 * rebuilt): it takes the product card and, asked to start the chat, says that customer service
 * can't be reached, as the real one can't connect either with the placeholder access id this
 * project passes.
 */
package com.m7.imkfsdk;

import android.app.Activity;
import android.widget.Toast;

import com.moor.imkf.model.entity.CardInfo;

public class KfStartHelper {

    private final Activity activity;

    public KfStartHelper(Activity activity) {
        this.activity = activity;
    }

    /** The card the chat would open with. */
    public void setCard(CardInfo cardInfo) {
    }

    /** Starts the chat for this user: here it tells the person the service can't be reached. */
    public void initSdkChat(String receiverAction, String accessId, String userName, String userId) {
        Toast.makeText(activity, "客服暂时无法连接，请稍后再试", Toast.LENGTH_SHORT).show();
    }
}
