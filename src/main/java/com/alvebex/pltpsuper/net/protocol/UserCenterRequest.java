/*
 * Builds one HTTP request: NetUtil.addJsonreqSearchCenter turns a body object and a service code
 * into a string, sent as the single form field "param". Constructors pick the method (2 when doOn
 * is true, 1 otherwise) and the URL, which defaults to ProtocolDef.getAbsoluteUri. Those taking a
 * Context check the network first and, when it is down, show the network settings UI and set
 * nothing. createResponse supplies the UserCenterResponse that parses the reply.
 */
package com.alvebex.pltpsuper.net.protocol;

import android.content.Context;

import cm.framework.protocol.BaseHttpRequest;
import cm.framework.protocol.BaseHttpResponse;

import com.alvebex.pltpsuper.utils.NetUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class UserCenterRequest extends BaseHttpRequest {


    /**
     * Body pairs, normally one "param" entry, or none when the network check failed.
     */
    private List<Param> params = new ArrayList<Param>();

    List<String> imgpath = new ArrayList<String>();

    /**
     * @param mContext
     * @param bodyObject
     * @param servCode   表示取得访问的协议
     * @param doOn       表示取得请求的类型
     */
    public UserCenterRequest(Context mContext, Object bodyObject, String servCode, boolean doOn) {
        this.request(mContext, bodyObject, ProtocolDef.getAbsoluteUri(), servCode, doOn);
    }

    /**
     * @param bodyObject
     * @param servCode   表示取得访问的协议
     * @param doOn       表示取得请求的类型
     */
    public UserCenterRequest(Object bodyObject, String servCode, boolean doOn) {
        // Unlike the Context constructors, this one does no network check, so the pair is always
        // added.
        if (doOn) {
            setMethod(2);
        } else {
            setMethod(1);
        }
        // 取得api的默认跟路径
        String firstUrl = ProtocolDef.getAbsoluteUri();
        String req = NetUtil.addJsonreqSearchCenter(bodyObject, servCode);
        System.out.println("req*请求*******88:" + req);
        setAbsoluteURI(firstUrl);
        params.add(new Param("param", req));
    }

    /**
     * @param mContext
     * @param bodyObject
     * @param absoluteUri
     * @param servCode   表示取得访问的协议
     * @param doOn       表示取得请求的类型
     */
    public UserCenterRequest(Context mContext, Object bodyObject, String absoluteUri, String servCode, boolean doOn) {
        this.request(mContext, bodyObject, absoluteUri, servCode, doOn);
    }

    /**
     * @param mContext
     * @param bodyObject
     * @param absoluteUri
     * @param servCode
     * @param doOn
     */
    private void request(Context mContext, Object bodyObject, String absoluteUri, String servCode, boolean doOn) {
        // When offline, only the settings UI is shown; the method and URI stay unset and
        // getPostParams returns an empty list.
        if (!NetUtil.isNetworkAvailable(mContext)) {
            NetUtil.showSetNetworkUI(mContext);
        } else {
            if (doOn) {
                setMethod(2);
            } else {
                setMethod(1);
            }
            String req = NetUtil.addJsonreqSearchCenter(bodyObject, servCode);
            System.out.println("请求************" + req);
            setAbsoluteURI(absoluteUri);
            params.add(new Param("param", req));
        }
    }

    public UserCenterRequest(Context mContext, Object bodyObject, String absoluteUri) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            NetUtil.showSetNetworkUI(mContext);
        } else {
            setMethod(2);
            // Always uses method 2 and a null servCode, so addJsonreqSearchCenter gets no service
            // code from this path.
            String req = NetUtil.addJsonreqSearchCenter(bodyObject, null);
            System.out.println("请求************" + req);
            setAbsoluteURI(absoluteUri);
            params.add(new Param("param", req));
        }
    }


    public BaseHttpResponse createResponse() {
        return new UserCenterResponse();
    }

    /**
     * 返回一个请求参数序列
     *
     * @return
     */
    public List<NameValuePair> getPostParams() {
        // Builds a new list on each call, one BasicNameValuePair per stored entry, for example a
        // single ("param", req) pair; the local name hides the field.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        for (Param param : this.params) {
            params.add(new BasicNameValuePair(param.key, param.value));
        }
        return params;
    }

    public String[][] getExtraHeaders() {
        return super.getExtraHeaders();
    }

    public void setNeedExtHeader(boolean needExtHeader) {
        super.setNeedExtHeader(needExtHeader);
    }

}
