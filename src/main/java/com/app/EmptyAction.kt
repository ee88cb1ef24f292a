package com.app

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
