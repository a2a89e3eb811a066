// Stand-in for DSBridge's DWebView (library not served here): a WebView with a JavaScript bridge.
// The page calls the app through the interface object "_dsbridge": call(method, argJson), where
// argJson is {"data": arg, "_dscbstub": callbackName}; "ns.m" names method m of the object added
// under namespace ns. A method taking (Object) answers at once with {"code":0,"data":value}; one
// taking (Object, CompletionHandler) answers later by calling callbackName(value) in the page.
// The app calls the page with callHandler: the page's _handleMessageFromNative gets
// {"method","callbackId","data"} and gives its value back through call("_dsb.returnValue",
// {"data":{"id","data","complete"}}).
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private static final String BRIDGE_NAME = "_dsbridge";
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Map<Integer, OnReturnValue> handlerMap = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int callID = 0;

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DWebView(Context context) {
        super(context);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        super.addJavascriptInterface(new Bridge(), BRIDGE_NAME);
        // Under the _dsb namespace this stub serves only returnValue. DSBridge also answers
        // built-in calls such as _dsb.hasNativeMethod and _dsb.dsinit. Here those calls find no
        // method, so the page gets code -1.
        javaScriptNamespaceInterfaces.put("_dsb", new InnerJavascriptInterface());
    }

    public void addJavascriptObject(Object object, String namespace) {
        javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
    }

    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        int id = ++callID;
        if (handler != null) {
            handlerMap.put(id, handler);
        }
        JSONObject info = new JSONObject();
        try {
            info.put("method", method).put("callbackId", id).put("data", new JSONArray(args == null ? new Object[0] : args).toString());
        } catch (Exception e) {
            return;
        }
        // The script is sent at once, even before the page has set up its side of the bridge.
        // DSBridge instead queues callHandler calls until the page reports _dsb.dsinit, then sends
        // them.
        evaluate("window._handleMessageFromNative(" + info + ")");
    }

    private void evaluate(final String script) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript(script, null);
            }
        });
    }

    /** The page's way into the app. */
    public class Bridge {
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            JSONObject ret = new JSONObject();
            try {
                ret.put("code", -1);
                int dot = methodName.lastIndexOf('.');
                String namespace = dot < 0 ? "" : methodName.substring(0, dot);
                String name = methodName.substring(dot + 1);
                Object target = javaScriptNamespaceInterfaces.get(namespace);
                if (target == null) {
                    return ret.toString();
                }
                JSONObject args = new JSONObject(argStr == null || argStr.isEmpty() ? "{}" : argStr);
                Object arg = args.opt("data");
                final String callback = args.optString("_dscbstub", null);
                Method async = find(target.getClass(), name, Object.class, CompletionHandler.class);
                if (async != null) {
                    async.invoke(target, arg, new CompletionHandler<Object>() {
                        @Override
                        public void complete(Object retValue) {
                            reply(retValue, true);
                        }

                        @Override
                        public void complete() {
                            reply(null, true);
                        }

                        @Override
                        public void setProgressData(Object value) {
                            reply(value, false);
                        }

                        private void reply(Object value, boolean complete) {
                            if (callback == null) {
                                return;
                            }
                            try {
                                JSONObject data = new JSONObject().put("code", 0).put("data", value == null ? JSONObject.NULL : value);
                                String script = callback + "(" + data + ")";
                                if (complete) {
                                    script += "; delete window." + callback;
                                }
                                evaluate(script);
                            } catch (Exception ignored) {
                            }
                        }
                    });
                    ret.put("code", 0);
                    return ret.toString();
                }
                Method sync = find(target.getClass(), name, Object.class);
                if (sync != null) {
                    Object value = sync.invoke(target, arg);
                    ret.put("code", 0).put("data", value == null ? JSONObject.NULL : value);
                }
            } catch (Exception e) {
                try {
                    ret.put("code", -1).put("data", String.valueOf(e));
                } catch (Exception ignored) {
                }
            }
            return ret.toString();
        }
    }

    private static Method find(Class<?> cls, String name, Class<?>... types) {
        try {
            Method method = cls.getMethod(name, types);
            return method.isAnnotationPresent(JavascriptInterface.class) ? method : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    public class InnerJavascriptInterface {
        @JavascriptInterface
        public void returnValue(Object obj) {
            final JSONObject info = (JSONObject) obj;
            final OnReturnValue handler = handlerMap.get(info.optInt("id"));
            if (handler == null) {
                return;
            }
            if (info.optBoolean("complete", true)) {
                handlerMap.remove(info.optInt("id"));
            }
            mainHandler.post(new Runnable() {
                @SuppressWarnings("unchecked")
                @Override
                public void run() {
                    try {
                        handler.onValue(info.opt("data"));
                    } catch (Exception ignored) {
                    }
                }
            });
        }
    }
}
