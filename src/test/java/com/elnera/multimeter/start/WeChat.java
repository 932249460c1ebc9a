// Stand-in for the WeChat app (a sign-in service that can't be had here): it answers an auth request
// as WeChat does, with a SendAuth.Resp carrying a code, sent back through the OpenSDK's own message
// channel to the asking app's WXEntryActivity.
package com.elnera.multimeter.start;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.RuntimeEnvironment;

public class WeChat {
    public static final String PACKAGE = "com.tencent.mm";
    /** The code of this phone's WeChat user, which the server stand-in signs in by. */
    public static final String CODE = "wx-code-of-this-phone";

    /** Answers the request that the app's IWXAPI.sendReq started, if it is an auth request. */
    public static void answer(Intent request) {
        // No extras, or any command type but auth, means no reply at all.
        Bundle asked = request.getExtras();
        // the request's type, under the key that BaseReq.toBundle writes it
        if (asked == null || asked.getInt("_wxapi_command_type") != ConstantsAPI.COMMAND_SENDAUTH) {
            return;
        }
        // The request rebuilt from its bundle supplies the state and transaction that the reply
        // copies, tying the answer to its request.
        SendAuth.Req req = new SendAuth.Req(asked);
        SendAuth.Resp resp = new SendAuth.Resp();
        // Every auth request is granted, always with the same CODE.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = CODE;
        resp.state = req.state;
        resp.transaction = req.transaction;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The token is added after toBundle so it sits beside the response fields.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        // Target and content come from the request's own extras, so the reply returns to whichever
        // package asked.
        args.targetPkgName = asked.getString(ConstantsAPI.APP_PACKAGE);
        args.content = asked.getString(ConstantsAPI.CONTENT);
        args.bundle = bundle;
        // Wraps the Robolectric application, changing only the reported package name, so send
        // treats PACKAGE as the sender rather than the app under test.
        Context weChat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return PACKAGE;
            }
        };
        MMessageActV2.send(weChat, args);
    }
}
