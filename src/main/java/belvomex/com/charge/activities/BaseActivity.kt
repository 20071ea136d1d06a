package belvomex.com.charge.activities

import androidx.appcompat.app.AppCompatActivity

/**
 * Common base of the app's main screen.
 */
open class BaseActivity : AppCompatActivity()
