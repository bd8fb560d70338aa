/*
 * Vertical widget that puts a thin progress bar above a WebView, with a floating action button
 * over the WebView's lower end corner. It is itself the listener for both the web client and the
 * chrome client of that WebView, so page events come back here and are passed on to an optional
 * BrowserReceiveListener set by the host. onPageStarted starts a chained bar animation (0→30, then
 * 30→98 or 30→100), and the package-private listener classes drive it by reading and writing
 * progress, animationDone and progressBar here. onProgressChanged records the real progress and
 * finishes the bar at 100. File inputs open a chooser that offers a picker and the camera, and the
 * host Activity must forward its onActivityResult here so the saved callback gets an answer.
 */
package com.dornemex.mobile.healthmanagement.widget.browserlayout;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.business.hospital.urlwhitelist.UrlWhitelist;
import com.dornemex.mobile.healthmanagement.utils.DensityUtils;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;
import com.dornemex.mobile.healthmanagement.widget.browserlayout.interpolator.FastProgressInterpolator;
import com.dornemex.mobile.healthmanagement.widget.browserlayout.interpolator.StandardProgressInterpolator;
import com.dornemex.mobile.healthmanagement.widget.browserlayout.listener.BrowserChromeListener;
import com.dornemex.mobile.healthmanagement.widget.browserlayout.listener.BrowserWebListener;

import java.io.File;
import java.io.UnsupportedEncodingException;

/**
 * 浏览器内核控件,集合了进度条，默认机器自带浏览器以及input file的各项调用，使之显示正确。
 * 除此以外，默认的webviewclient,以及chromeclient都由该控件进行维护。
 * 使用者只需调用该界面的设置函数。
 * 业务API
 * 该类中提供了外层可以调用的函数 具体详见 getLoadUrl, loadUrl, postUrl
 */
public class BrowserLayout extends LinearLayout implements BrowserChromeListener,BrowserWebListener{
     /**
      * Pending single-Uri file request. At most one is held, and it is answered, possibly with
      * null, before it is replaced or cleared.
      */
     protected ValueCallback<Uri> fileCallback;
     /**
      * Pending Uri[] file request, held and answered the same way as fileCallback.
      */
     protected ValueCallback<Uri[]> fileCallbacks;
     private LayoutInflater inflater;
     /**
      * Last URL given to loadUrl or postUrl or reported by onPageFinished; getLoadUrl returns it.
      */
     private String url;
     /**
      * Host listener set with setWebReceiveListener. onShouldOverrideUrl and onReceivedError call
      * it without a null check, so it must be set before pages load.
      */
     private BrowserReceiveListener receiveListener;
     //=============================================进度条参数========================================================================

     private long currentTime;
     /**
      * averageSpeed and acceleratedSpeed are derived in onProgressChanged and only written to its
      * log line.
      */
     private double  averageSpeed;
     private double acceleratedSpeed;
     /**
      * Latest value from onProgressChanged. The animation end listeners compare it with 100 to
      * decide whether to jump straight to completion.
      */
     int progress;
     /**
      * The bar animation most recently started; each animateProgress call replaces it, and
      * onPageStarted cancels it.
      */
     private ObjectAnimator progressAnimator;

    //==============================================进度条属性=======================================================================
        private Context context = null;
        private BrowserWebView webView = null;
        /**
         * Height in dp, turned into pixels in addProgressBar.
         */
        private int progressBarHeight = 2 ;        //进度条高度
        /**
         * Package-private because the animation end listeners set its progress and visibility
         * directly.
         */
        BrowserLayoutProgressBar progressBar = null;
    private FloatingActionButton fab=null;
    //==============================================fab网页按钮=======================================================================

    //==============================================文件属性=======================================================================

    protected String acceptType = "image/*";     //指定选择文件的类型，这里设置为从图库中取图片
    /**
     * Request code that onActivityResult matches; a result with any other code is ignored there.
     */
    protected int requestCode = 51426;           //启动activity的标识
    /**
     * Absolute path the camera was told to write to. It is rebuilt on every chooser launch and
     * read back when a result arrives with no data Intent.
     */
    private String cameraImagePath = "";         //相机拍照的时候存储图片的路径

    //==============================================文件属性=======================================================================


    @Override
    public void onShouldOverrideUrl(WebView view, String url) {
       // The URL arrives already percent-decoded by BrowserWebViewClient.
       receiveListener.onShouldOverrideUrl(url);
    }
    @Override
    public void onPageFinished(WebView view, String url) {
        // Keeps getLoadUrl in step with the page that actually finished, which can differ from the
        // one requested, for example after a redirect.
        this.url=url;
    }
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
       receiveListener.onReceivedError(description);
    }
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
           // Resetting lastTime makes the first onProgressChanged measure from the page start.
           // loading re-enables the progress math, and animationDone=false keeps onProgressChanged
           // from starting the final 98→100 step before the new chain has reached 98.
           try {
               lastTime = System.currentTimeMillis();
               loading = true;
               animationDone = false;
               // The bar is hidden before the old animation is cancelled. A cancelled Android
               // animator also reports onAnimationEnd, and animateProgress ignores requests while
               // the bar is not visible, so the old chain's listeners cannot start another step.
               if (progressBar.getVisibility() == View.VISIBLE) {
                   progressBar.setVisibility(View.GONE);
                   if (progressAnimator != null) {
                       progressAnimator.cancel();
                   }
                   progressBar.setProgress(0);
               }
               // startProgress makes the bar visible again and begins the 0→30 step.
               startProgress();
               if (receiveListener != null) {
                   receiveListener.onPageStarted(url,progressBar);
               }
               // The flag is read from the url argument of this callback, the page that is
               // starting.
               String isFab = Uri.parse(url).getQueryParameter("isFab");
               // && binds tighter than ||, so the FAB shows when the query has isFab=1 or when
               // UrlWhitelist accepts the whole URL; an allowed URL ending in "?isFab=0" still
               // shows it.
               if (isFab!=null&&isFab.equals("1")||UrlWhitelist.isAllowed(url)){
                   showFab();
               }
               else {
                   hideFab();
               }
           }catch (UnsupportedOperationException e){
               // getQueryParameter throws UnsupportedOperationException for non-hierarchical URIs
               // such as "mailto:x", and such pages get no FAB.
               LogUtils.error(e.getMessage());
               hideFab();
           }

    }
    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (receiveListener != null) {
            receiveListener.onReceivedTitle(title);
        }
    }
    /*==============================================获取文件的接口实现==========================================================*/
    @Override
    public void openFileChooser(ValueCallback<Uri> filePathCallback, ValueCallback<Uri[]> fileChooserParams) {
        //先释放上一个未消费的文件回调
        if (this.fileCallback != null) {
            // Answering the earlier request with null before replacing it keeps that page's file
            // input from waiting forever.
            this.fileCallback.onReceiveValue(null);
        }
        //传入的文件模块保存起来
        this.fileCallback = filePathCallback;

        //先释放上一个未消费的文件回调
        if (this.fileCallbacks != null) {
            this.fileCallbacks.onReceiveValue(null);
        }
            //传入的文件模块保存起来
        this.fileCallbacks = fileChooserParams;
        Intent fileChooserIntent = new Intent(Intent.ACTION_GET_CONTENT);//创建一个Action为ACTION_GET_CONTENT的Intent。这是一个包含数据的请求，然后在返回时返回用户选择的文件。
        fileChooserIntent.addCategory(Intent.CATEGORY_OPENABLE);  //增加类别Intent.CATEGORY_OPENABLE，这是选择的过滤条件，表明只返回可以在ContentResolver中以一个InputStream打开的内容。
        fileChooserIntent.setType(acceptType);//设置数据类型。
        // The camera Intent goes in as an extra initial choice, and the picker Intent is then set
        // as the chooser's main target.
        Intent chooserIntent = createChooserIntent(createCameraIntent());   //创建一个选择器，拍照作为附加的可选动作显示给用户。

        chooserIntent.putExtra(Intent.EXTRA_INTENT, fileChooserIntent);   //设置选择器的主要intent，即文件选择。

        ((Activity) context).startActivityForResult(chooserIntent, requestCode);  //启动选择器
    }

    /**
     * 创建一个选择器
     * @param extraIntents Intent[]
     * @return Intent
     */
    private Intent createChooserIntent(Intent... extraIntents) {
        //创建一个具有ACTION_CHOOSER action的intent。该Intent用于通过提供的选择器来产生activity
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);  //初始Intents，作为附加的可选动作显示。
        chooser.putExtra(Intent.EXTRA_TITLE,getFileUploadPromptLabel());  //设置显示选择器的一个可选的标题。
        return chooser;
    }

    /**
     * 创建相机拍照的intent
     * @return Intent
     */
    private Intent createCameraIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); //创建一个Action是 MediaStore.ACTION_IMAGE_CAPTURE的Intent，该Intent被用来当使用设备拍照时传递到相机-应用。
        //指定存储照片的地址。以绝对路径的形式定义文件的名称，这样相机-应用能够向它写图片。
        cameraImagePath= Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath()
                + File.separator
                + System.currentTimeMillis() + ".jpg";

        File cameraFile = new File(cameraImagePath);//创建一个File
        Uri uri = Uri.fromFile(cameraFile);//获取给定的文件的路径

        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);//保存拍照后得到的图像

        return cameraIntent;
    }

    /**
     * 获取请求弹窗的标题
     * @return
     */
    protected String getFileUploadPromptLabel() {
        // Protected, so a subclass can supply a different chooser title.
        return "选择操作";
    }
    /**
     * Handles three cases: content picked (data non-null), a camera shot (RESULT_OK with null
     * data) and a cancel. Only one stored callback is answered per result, the single-Uri one
     * first. The other stays stored until the next openFileChooser answers it with null.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.requestCode) {
            //文件对象
            Uri result = null;
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK) {
                //回调的时候传值回去

                if (data != null) {
                    if (fileCallback != null) {
                        // The single-Uri form receives data.getData() as is, which may itself be
                        // null.
                        fileCallback.onReceiveValue(data.getData());
                        fileCallback = null;
                    }
                    else if (fileCallbacks != null) {
                        // Any exception while building the one-element array leaves results null,
                        // so the page receives null instead of a selection.
                        try {
                            //根据你的Intent这里可以获取你选择的文件的Uri
                            results = new Uri[]{Uri.parse(data.getDataString())};
                        }catch (Exception e){
                            results=null;
                        }
                        fileCallbacks.onReceiveValue(results);
                        fileCallbacks = null;
                    }
                } else {
                    //拍照的时候，Resulte的data为null
                    File cameraFile = new File(cameraImagePath);  //获取图片文件
                    // If the photo file does not exist, the waiting callback is answered with null.
                    if (cameraFile.exists()) {
                       try{
                           result = Uri.fromFile(cameraFile);  //根据路径得到一个图片地址的Uri
                           results = new Uri[]{result};
                       }
                       catch (Exception e){
                          result=null;
                       }
                    }
                       // If the photo file was never written, result and results are both still
                       // null here.
                       if (fileCallback != null) {
                           fileCallback.onReceiveValue(result);
                           fileCallback = null;
                       }
                       else if (fileCallbacks != null) {
                           fileCallbacks.onReceiveValue(results);
                           fileCallbacks = null;
                       }
                }
            } else {
                //取消拍照和回退的时候，也要传值回去，避免下次点击没有反应。
                if (fileCallback != null) {
                    fileCallback.onReceiveValue(null);
                    fileCallback = null;
                }
                else if (fileCallbacks != null) {
                    fileCallbacks.onReceiveValue(null);
                    fileCallbacks = null;
                }
            }
        }
    }
    /*==============================================获取文件分界线==========================================================*/
    public BrowserLayout(Context context) {
        super(context);
        // Both constructors build the same view tree through init.
        init(context);
    }

    public BrowserLayout(Context context, AttributeSet attrs){
        super(context,attrs);
        init(context);
    }

    /** 初始化控件
     * @param context
     */
    private void init(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);

        setOrientation(VERTICAL);//纵向放置层布的子组件
        // The progress bar is added first, so in this vertical layout it sits above the web view.
        addProgressBar();
        initWebView();
    }

    /**  增加进度条
     *
     */
    private void addProgressBar(){
        progressBar = (BrowserLayoutProgressBar) inflater.inflate(R.layout.widget_browser_progressbarl, null);
        progressBar.setMax(100);
        progressBar.setProgress(0);
        // applyDimension with COMPLEX_UNIT_PX returns its input unchanged, so the height is simply
        // DensityUtils.dpToPx(2).
        addView(progressBar,ViewGroup.LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dpToPx(progressBarHeight), getResources().getDisplayMetrics()));
    }

    /** 初始化webview控件
     *
     */
    private void initWebView(){
        FrameLayout frameLayout = new FrameLayout(context);
        //webview的现实
        webView = new BrowserWebView(context);
        // Both clients get this layout as their listener, which routes every page event to the
        // overrides in this class.
        webView.setWebViewClient(new BrowserWebViewClient(webView,this,context));
        webView.setWebChromeClient(new BrowserChromeClient(this));
        // Accepting third-party cookies per WebView can only be switched on from API 21.
        if (Build.VERSION.SDK_INT >= 21)
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        //fab网页按钮的显示
        fab = (FloatingActionButton) View.inflate(context, R.layout.widget_browser_float_action_btn, null);
        // The FAB sits at the bottom end, 15dp from the end edge and 30dp from the bottom, and
        // stays hidden until onPageStarted decides.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM);
        layoutParams.setMargins(0, 0, DensityUtils.dpToPx(15), DensityUtils.dpToPx(30));
        fab.setVisibility(GONE);
        frameLayout.addView(webView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.addView(fab,layoutParams);
        // A height of 0 with weight 1 lets the frame take all the height left under the progress
        // bar.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,0,1.0f);
        addView(frameLayout,params);
    }
    /**
     * loading is true from a page start or reload until onProgressChanged sees 100. Only while it
     * is true do the speed math and the final step run.
     */
    private boolean loading = true;
    private boolean reloading = false;
    /**
     * Time in ms of the previous progress report or page start.
     */
    long lastTime = 0;
    private int lastProgress = 0;
    private double lastSpeed = 0.0;
    private double speed = 0.0;
    private int progressDelta = 0;
    /**
     * Set by the end listeners once the chain reaches 98 or completes. onProgressChanged starts
     * the final 98→100 step only while it is true.
     */
    boolean animationDone = false;

    /**此方法返回传递进来的url
     *
     * @return
     */
    public String getLoadUrl(){
        return url;
    }
    /**
     * 加载网颜
     *  @param url 网页地址
     */
    public void loadUrl(String url){
        LogUtils.log("浏览器get请求的url为：" + url);

        this.url=url;
         webView.loadUrl(url);

    }
    /**
     * 加载网颜同时需要输入参数 post请求
     *  @param url 网页地址
     * @param postParams
     */
    public void postUrl(String url, String postParams){
        this.url=url;
        LogUtils.log("浏览器post请求的url为：" + url);
        LogUtils.log("浏览器post请求的post参数为：" + postParams);
        try {
            // postParams must be non-null and is sent as its UTF-8 bytes, so "a=1&b=2" goes out as
            // those seven bytes. UTF-8 is always available in Java, so the catch only logs.
            webView.postUrl(url,postParams.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            LogUtils.error("URLEncoder fail");
        }
    }
    public void reload(){
       // Resets the same flags as onPageStarted. The bar itself restarts when onPageStarted is
       // reported for the reloaded page.
       loading = true;
        animationDone = false;
       webView.reload();
    }
    public boolean canGoBack() {
        return webView != null && webView.canGoBack();
    }

    /**
     * 回退上一页面
     */
    public void goBack(){
        if (webView!=null){
            webView.goBack();
        }
    };
    /**
     * 前进下一页面
     */
    public void goForward(){
        if(webView!=null)
            webView.goForward();
    };
    /**
     * 获取webview对象
      * @return
     */
    public BrowserWebView getWebView(){
        if (webView!=null)
            return webView;
        return null;
    }

    /**
     * 显示fab
     */
    public void showFab(){
        fab.setVisibility(VISIBLE);
    }
    /**
     * 不显示fab
     */
    public void hideFab(){
        fab.setVisibility(GONE);
    }

    /**
     * 监听fab按钮
     */
    public void setFabClickListener(OnClickListener listener){
        fab.setOnClickListener(listener);
    }
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // progress is stored even when not loading, so the end listeners always see the latest
        // value.
        progress=newProgress;
        if (loading) {
            long dTime=0;
            try {
                currentTime = System.currentTimeMillis();
                dTime = currentTime - lastTime;
                lastTime = currentTime;
                // The change is scaled by 100, so going from 10 to 30 gives 2000.
                progressDelta = (newProgress - lastProgress)*100;

                lastProgress = newProgress;
                if (dTime != 0) {
                    // progressDelta / dTime is integer division: 2000 over 300 ms gives 6. The
                    // accelerated value, with lastSpeed 0, is 2000*2/90000 ≈ 0.044.
                    averageSpeed = progressDelta / dTime;
                    acceleratedSpeed = ( progressDelta - lastSpeed * dTime) * 2 / (dTime * dTime);
                } else {
                    // Two reports in the same millisecond fall back to the raw change, which
                    // avoids dividing by zero.
                    averageSpeed = progressDelta;
                    acceleratedSpeed = progressDelta;
                }
                if (progressDelta >= 0) {
                    // speed is the signed square root of the change, for example sqrt(2000) ≈
                    // 44.7, and it becomes lastSpeed for the next report.
                    speed = Math.sqrt(progressDelta);
                } else {
                    speed = -Math.sqrt(Math.abs(progressDelta));
                }
                // At 100 the final step runs here only if the chain already reached 98. If it has
                // not, the step listeners see progress == 100 and finish the bar themselves.
                if (newProgress == 100 && animationDone) {
                    animateProgress(98, 100, 300, 0, new HideProgressListener(this), new FastProgressInterpolator());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtils.log("onProgressChanged", "url:" + view.getUrl()  + "  newProgress:" + newProgress  +  "  afterTime:" + currentTime + "   dTime:" + dTime + "  averageSpeed:" + averageSpeed + "  acceleratedSpeed:" + acceleratedSpeed + "  lastSpeed:" + speed + "   dProgress:" + progressDelta);

        }
        lastSpeed=speed;
        // After 100, the math and the final step are skipped until onPageStarted or reload sets
        // loading again.
        if (newProgress == 100) {
            loading = false;
        }

    }

    public void destroyWebView() {
        if (webView != null) {
            // The web view is detached and destroyed, so it must not be used afterwards.
            webView.destroyView();
        }
    }

    public void setWebReceiveListener(BrowserReceiveListener receiveListener){
        this.receiveListener=receiveListener;
    }

    private void startProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            // First step: 0→30 over one second. ProgressStepListener picks the next step when it
            // ends.
            animateProgress(0, 30, 1000, 0, new ProgressStepListener(this), new StandardProgressInterpolator());
        }
    }

    /**
     * Animates the bar's "progress" property through setProgress and stores the animator in
     * progressAnimator. It does nothing while the bar is hidden, which is how a hidden bar stops
     * the chain.
     */
    void animateProgress(int start, int end, int duration, int repeat, Animator.AnimatorListener listener, Interpolator interpolator) {
        if (progressBar == null || progressBar.getVisibility() != View.VISIBLE) {
            return;
        }
        progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", start, end);
        progressAnimator.setDuration(duration);
        if (listener != null) {
            progressAnimator.addListener(listener);
        }
        if (interpolator != null) {
            progressAnimator.setInterpolator(interpolator);
        }
        // A repeat count of 0 plays the step once. Every caller here passes 0, and a negative
        // value would keep the animator's default.
        if (repeat >= 0) {
            progressAnimator.setRepeatCount(repeat);
        }
        progressAnimator.start();
    }


}
