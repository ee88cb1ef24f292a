/*
 * ARouter provider contract that builds a VideoModel from a context and a titled text.
 */
package app.feature.video.model;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import app.model.text.TitledText;

/**
 * Define video model provider
 */
public interface VideoProvider extends IProvider {

    VideoModel createVideoModel(final Context context, final TitledText text);
}
