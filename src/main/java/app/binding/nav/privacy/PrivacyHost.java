package app.binding.nav.privacy;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.core.binding.nav.privacy.model.Profile;

public interface PrivacyHost {
    Profile createDialog(Context context);

    void showIn(AppCompatActivity activity);

    void openUrl(Context context, String url);

    int getIconRes();

    /**
     * 返回标题资源 ID
     *
     * @return {int} - 标题资源 ID
     */
    int getTitleRes();

    /**
     * 返回消息资源 ID
     *
     * @return {int} - 消息资源 ID
     */
    int getMessageRes();

    /**
     * 返回同意按钮文本
     *
     * @return {String} - 同意按钮文本
     */
    String getAgreeText();

    /**
     * 返回按钮文本
     *
     * @return {String} - 按钮文本
     */
    String getButtonText();

    /**
     * 返回隐私政策 URL
     *
     * @return {String} - 隐私政策 URL
     */
    String getPrivacyUrl();

    /**
     * 返回联系页 URL
     *
     * @return {String} - 联系页 URL
     */
    String getUrl();
}
