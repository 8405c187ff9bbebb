package com.torranix.ui.presentation.login

import unnamed.MutableStateHolder

class LoginTextFieldValueChange(
    private val onChange: Function1<String, Unit>,
    private val valueDelegate: MutableStateHolder<String>,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        // Stores the text in the field state first, then passes the same string to onChange.
        LoginActivity2.setFieldValue(valueDelegate, it)
        onChange(it)
    }
}
