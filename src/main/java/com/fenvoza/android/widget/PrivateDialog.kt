/*
 * Shows consent text in a WebView inside a dialog that cannot be cancelled, with an accept button
 * and a quit button. The constructor inflates the layout and calls initView, which connects both
 * buttons to onClick and loads the page. The fluent setters can relabel the title and buttons
 * afterwards. Accepting stores "Y" under "privacyProtocol" and notifies the listener with true.
 * Quitting notifies it with false and then ends the process. Links tapped in the page are caught
 * by the inner client, which opens one of two activities depending on the URL.
 */
package com.fenvoza.android.widget

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import com.fenvoza.ebook.app.Config
import com.fenvoza.ebook.app.R
import com.fenvoza.ebook.app.module.personal.ui.activity.PrivatePolicyActivity
import com.fenvoza.ebook.app.module.personal.ui.activity.UserProtolActivity

class PrivateDialog : Dialog, View.OnClickListener {

    var listener: OnCloseListener? = null
    private var positiveName: String = ""
    private var negativeName: String = ""
    private var submitTxt: TextView? = null
    private var quit: TextView? = null
    private lateinit var mContext: Context
    private var title = ""
    private var content: String
    private var titleText: TextView? = null
    private var contentWb: WebView? = null //协议内容
    /**
     * The page is built as html1 + content + html2; the styles stretch images, videos and tables
     * to the full width so the text fits the dialog.
     */
    private val html1 =
        "<!DOCTYPEhtml><html>\n<head><meta charset=\"UTF-8\">\n <meta name=\"viewport\"content=\"width=device-width,user-scalable=no,initial-scale=1.0,maximum-scale=1.0,minimum-scale=1.0\">\n  <title></title>\n   <style type=\"text/css\">\n    img{  width:100%!important;height:auto!important;}\n    video{ width:100%!important;height:auto!important;}\n    table{ table-layout:fixed;width: 100%}\n    body{   color:#262626;font-family:'Source Han Sans CN';}\n</style>\n      </head>\n      <body> <div  style=\"font-size: 16px;line-height:1.75em; text-align:justify;\"> "
    private val html2 = "</body></html>"

    constructor(context: Context, content: String) : super(context, R.style.dialog) {
        // Kept for the inner client, which starts activities from this context.
        mContext = this.context!!
        setContentView(R.layout.dialog_common_layout)
        setCanceledOnTouchOutside(false)
        // With both flags off, neither the back key nor a touch outside closes the dialog; only
        // the two buttons do.
        setCancelable(false)
        this.content = content
        initView()
    }

    /**
     * The page then shows the text "0" as its content.
     */
    constructor(context: Context) : this(context, "0")

    fun setTitle(title: String): PrivateDialog {
        this.title = title
        // An empty title leaves the view's current text unchanged; each setter returns this so
        // calls can be chained.
        if (!TextUtils.isEmpty(title)) titleText?.text = title
        return this
    }

    fun setPositiveButton(name: String): PrivateDialog {
        positiveName = name
        if (!TextUtils.isEmpty(positiveName)) submitTxt?.text = positiveName
        return this
    }

    fun setNegativeButton(name: String): PrivateDialog {
        negativeName = name
        if (!TextUtils.isEmpty(negativeName)) quit?.text = negativeName
        return this
    }

    private fun initView() {
        submitTxt = findViewById(R.id.submit)
        quit = findViewById(R.id.tvquit)
        titleText = findViewById(R.id.tvtitle)
        contentWb = findViewById(R.id.contentWb)
        submitTxt?.setOnClickListener(this)
        quit?.setOnClickListener(this)
        contentWb?.webViewClient = webViewClient()
        val html: String = html1 + content + html2
        contentWb!!.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        // During construction these fields are still empty, so the layout's own labels stay until
        // the setters are called.
        if (!TextUtils.isEmpty(positiveName)) submitTxt!!.text = positiveName
        if (!TextUtils.isEmpty(negativeName)) quit!!.text = negativeName
        if (!TextUtils.isEmpty(title)) titleText?.text = title
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.submit -> {
                // The dialog is already dismissed when the flag is saved and the listener is
                // called.
                dismiss()
                Config.setStringValue(context, "privacyProtocol", "Y")
                listener?.onClick(this, true)
            }
            R.id.tvquit -> {
                listener?.onClick(this, false)
                dismiss()
                // Ends the whole process right after the listener returns.
                System.exit(0)
            }
        }
    }

    inner class webViewClient : WebViewClient() {
        /**
         * Returns true for every URL, so the WebView never navigates by itself; for example, a URL
         * containing "yhxy" opens UserProtolActivity instead.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (url.contains("yhxy")) {
                //用户协议
                var intent = Intent(mContext, UserProtolActivity::class.java)
                mContext.startActivity(intent)
            } else if (url.contains("yszc")) {
                //隐私政策
                var intent_2 = Intent(mContext, PrivatePolicyActivity::class.java)
                mContext.startActivity(intent_2)
            } else {
                super.shouldOverrideUrlLoading(view, url)
            }
            return true
        }

    }

    /**
     * confirm is true for the accept button and false for quit.
     */
    interface OnCloseListener {
        fun onClick(dialog: Dialog, confirm: Boolean)
    }
}
