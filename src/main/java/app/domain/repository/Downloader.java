/*
 * Suspend-style download contract. TextPair values go to the Consumer during the call, and the
 * Continuation finally receives a Boolean result.
 */
package app.domain.repository;

import androidx.core.util.Consumer;

import kotlin.coroutines.Continuation;

import app.model2.TextPair;

public interface Downloader {
    Object download(String url, Consumer<TextPair> consumer, Continuation<? super Boolean> continuation);
}
