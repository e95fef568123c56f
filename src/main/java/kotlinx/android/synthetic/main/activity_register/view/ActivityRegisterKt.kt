/*
 * Extension properties on View that look up register-screen widgets by integer resource id. Each
 * read calls findViewById on the receiver, so it searches that view's subtree every time. It
 * yields null when the id is absent.
 */
package kotlinx.android.synthetic.main.activity_register.view

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView

public val View.btn_register
  get() = findViewById<Button>(2131296384)

public val View.et_nickname
  get() = findViewById<EditText>(2131296511)

public val View.et_password
  get() = findViewById<EditText>(2131296512)

public val View.et_password_confrim
  get() = findViewById<EditText>(2131296513)

public val View.et_phone
  get() = findViewById<EditText>(2131296514)

public val View.et_verify_code
  get() = findViewById<EditText>(2131296515)

/**
 * Typed as FrameLayout, so a view of another class under this id makes the read fail with a cast
 * error.
 */
public val View.fl_verify_code
  get() = findViewById<FrameLayout>(2131296528)

public val View.top_back
  get() = findViewById<ImageView>(2131296969)
