/*
 * Fills an EditorInfo from ImeOptions and the current TextFieldValue. First the IME action goes
 * into imeOptions, then the keyboard type picks the inputType class and variation. Next, extra
 * flags are added only when the inputType has the text-class bit: multi-line, capitalization and
 * autocorrect. Finally it sets the initial selection and ORs in the no-fullscreen flag. The other
 * helpers pass an EditorInfo to EmojiCompat when it is configured, wrap a Choreographer as an
 * Executor that runs commands on frame callbacks, and test flag bits.
 */
package androidx.compose.ui.text.input

import android.text.InputType
import android.view.Choreographer
import android.view.inputmethod.EditorInfo

import androidx.emoji2.text.EmojiCompat

import java.util.concurrent.Executor

import unnamed.ll0

internal fun EditorInfo.h(
	imeOptions: ImeOptions,
	textFieldValue: TextFieldValue,
) {
	// imeAction
	val imeActionCompat = imeOptions.imeAction.let {
		when (it) {
			ImeAction.Default -> {
				// Default has no action of its own: single-line fields get DONE and multi-line
				// fields get UNSPECIFIED.
				if (imeOptions.singleLine) {
					EditorInfo.IME_ACTION_DONE
				} else {
					EditorInfo.IME_ACTION_UNSPECIFIED
				}
			}

			ImeAction.None -> EditorInfo.IME_ACTION_NONE
			ImeAction.Go -> EditorInfo.IME_ACTION_GO
			ImeAction.Next -> EditorInfo.IME_ACTION_NEXT
			ImeAction.Previous -> EditorInfo.IME_ACTION_PREVIOUS
			ImeAction.Search -> EditorInfo.IME_ACTION_SEARCH
			ImeAction.Send -> EditorInfo.IME_ACTION_SEND
			ImeAction.Done -> EditorInfo.IME_ACTION_DONE
			else -> throw IllegalStateException("invalid ImeAction")
		}
	}
	// when the given action is 'None', the editor action should be identified as
	// IME_ACTION_NONE (value is 1). Please refer to the documentation of
	// IME_ACTION_NONE
	this.imeOptions = imeActionCompat
	imeOptions.f()

	// inputType
	imeOptions.keyboardType.let {
		when (it) {
			KeyboardType.Text -> {
				inputType = InputType.TYPE_CLASS_TEXT
			}

			KeyboardType.Ascii -> {
				inputType = InputType.TYPE_CLASS_TEXT
				// The ASCII flag goes into imeOptions, not inputType, and it is ORed in after the
				// plain assignment above, so that assignment does not wipe it out.
				this.imeOptions = this.imeOptions or EditorInfo.IME_FLAG_FORCE_ASCII
			}

			KeyboardType.Number -> {
				inputType = InputType.TYPE_CLASS_NUMBER
			}

			KeyboardType.Phone -> {
				inputType = InputType.TYPE_CLASS_PHONE
			}

			KeyboardType.Uri -> {
				inputType = InputType.TYPE_CLASS_TEXT or
						InputType.TYPE_TEXT_VARIATION_URI
			}

			KeyboardType.Email -> {
				inputType =
					InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
			}

			KeyboardType.Password -> {
				inputType =
					InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
			}

			KeyboardType.NumberPassword -> {
				inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
			}

			KeyboardType.Decimal -> {
				inputType = InputType.TYPE_CLASS_NUMBER or
						InputType.TYPE_NUMBER_FLAG_DECIMAL
			}

			else -> throw IllegalStateException("Invalid Keyboard Type")
		}
	}

	// Multi-line handling applies only when the field is not single-line and the inputType has the
	// text-class bit.
	if (!imeOptions.singleLine) {
		if (inputType.g(InputType.TYPE_CLASS_TEXT)) {
			inputType = inputType or InputType.TYPE_TEXT_FLAG_MULTI_LINE
			// Multi-line text fields with the default action get IME_FLAG_NO_ENTER_ACTION.
			if (ImeAction.Default == imeOptions.imeAction) {
				// This flag is added only when the action was left at Default, so an explicit
				// action such as Search keeps its enter key.
				this.imeOptions = this.imeOptions or EditorInfo.IME_FLAG_NO_ENTER_ACTION
			}
		}
	}

	// For example, Uri gives TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_URI, which still holds the
	// text-class bit, so capitalization and autocorrect flags are added here too.
	if (inputType.g(InputType.TYPE_CLASS_TEXT)) {
		when (imeOptions.capitalization) {
			KeyboardCapitalization.Characters -> this.inputType =
				this.inputType or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS

			KeyboardCapitalization.Words -> this.inputType =
				this.inputType or InputType.TYPE_TEXT_FLAG_CAP_WORDS

			KeyboardCapitalization.Sentences -> this.inputType =
				this.inputType or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
		}

		if (imeOptions.autoCorrect) {
			this.inputType = this.inputType or
					InputType.TYPE_TEXT_FLAG_AUTO_CORRECT
		}
	}

	// The IME is told the current selection, so it starts from the field's real cursor position.
	initialSelStart = textFieldValue.selection.start
	initialSelEnd = textFieldValue.selection.end

	ll0.f(this, textFieldValue.text)

	// ORed in last, so it keeps the action and the flags set above.
	this.imeOptions = this.imeOptions or EditorInfo.IME_FLAG_NO_FULLSCREEN
}

internal fun EditorInfo.i() {
	val emojiCompatIsLoaded = EmojiCompat.isConfigured()

	// The check comes first so that get() is only reached once EmojiCompat has been configured;
	// otherwise the EditorInfo is left unchanged.
	if (!emojiCompatIsLoaded) {
		return
	}

	EmojiCompat.get().updateEditorInfo(this)
}

internal fun EditorInfo.c() {
	// Simply delegates to i.
	i()
}

/**
 * Each command is not run on the calling thread but posted as a frame callback, so it runs at the
 * choreographer's next frame.
 */
fun d(choreographer: Choreographer): Executor {
	return Executor { command ->
		choreographer.e(command)
	}
}

fun Choreographer.e(
	runnable: Runnable
) {
	postFrameCallback {
		f(
			runnable = runnable,
			frameTimeNanos = it
		)
	}
}

/**
 * The frame time is received but not used; only the runnable is run.
 */
fun f(runnable: Runnable, frameTimeNanos: Long) {
	runnable.run()
}

/**
 * Because infix and binds tighter than ==, this is (this and flag) == flag: every bit of flag must
 * be set; e.g. 0x11 with flag 0x01 gives 0x01, so true.
 */
internal fun Int.g(flag: Int) = this and flag == flag
