/*
 * The builder block runs once when Out is built, and inputs keeps the blocks in the order input
 * was called.
 */
package ru.evtatia.sdk.march

/**
 * A step of a flow: the state it moves to and the inputs started with it. Each input may return
 * the next action, which the runtime hands to the business logic.
 */
class Out<out S, A>(val state: S, block: Builder<S, A>.() -> Unit) {

    internal val inputs: List<suspend Scope<S, A, *>.() -> A?> = Builder<S, A>(state).apply(block).inputs

    class Builder<S, A> internal constructor(val state: S) {
        internal val inputs = mutableListOf<suspend Scope<S, A, *>.() -> A?>()
    }
}

fun <S, A> Out.Builder<S, A>.input(block: suspend Scope<S, A, *>.() -> A?) {
    inputs += block
}
