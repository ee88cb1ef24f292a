/*
 * Callback contract for paged loading: start, finish, a result marked as refresh or not, errors,
 * and overall completion.
 */
package app.callback4;

public interface PageCallback {
    /**
     * 开始加载
     */
    void onStart();

    /**
     * 完成加载
     */
    void onFinish();

    /**
     * 加载结果
     */
    void onResult(boolean isRefresh);

    /**
     * 加载异常
     */
    void onError(Throwable t);

    /**
     * 全部完成
     */
    void onComplete();
}
