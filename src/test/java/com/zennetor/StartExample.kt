package com.zennetor

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.fragment.app.FragmentActivity
import com.zennetor.ui.auth.AuthActivity
import com.zennetor.ui.main.MainActivity
import com.zennetor.ui.splash.SplashActivity
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start example (README): starts the stand-in server, points the base URL settings at it,
 * launches SplashActivity as the launcher intent does, follows the activity it starts, prints what
 * the screen shows and saves a screenshot under target/. First with no stored token, then as a
 * signed-in user. Not named *Test, so the plain test run leaves it out.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartExample : AppTestBase() {

    @Test
    fun start() {
        println("== Start with no stored token")
        show(follow(launchFromLauncher(), AuthActivity::class.java), "start-no-token")

        println("== Start with a stored token")
        signIn()
        show(follow(launchFromLauncher(), MainActivity::class.java), "start-signed-in")
    }

    private fun launchFromLauncher(): SplashActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val component = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        val splash = launch(SplashActivity::class.java, intent.setClassName(component.packageName, component.name))
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        return splash
    }

    private fun show(activity: FragmentActivity, name: String) {
        settle()
        val root = activity.window.decorView
        println("activity: ${activity.javaClass.simpleName}")
        println("fragment: ${shownFragment(activity)?.javaClass?.simpleName}")
        println("texts: ${texts(root)}")
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.path}")
    }
}
