/*
 * Suspend-style read contract that yields a list of WifiNetwork values or a CountHolder. Each
 * result is delivered through its own Continuation, with an Object return as in Kotlin suspend
 * calls.
 */
package app.domain.repository;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.guide.state.CountHolder;
import app.guide.state.WifiNetwork;

public interface UserRepository {
    Object fetchAll(Continuation<? super List<WifiNetwork>> continuation);

    Object fetchCurrent(Continuation<? super CountHolder> continuation);
}
