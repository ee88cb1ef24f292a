package com.app

internal object EmptyAction2 : () -> Unit {
    override fun invoke() {}
}
