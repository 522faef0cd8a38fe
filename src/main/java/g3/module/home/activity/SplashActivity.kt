/*
 * Shows a full-screen splash layout and plays a timed intro: the text image fades in while the
 * logo container drops from above and bounces twice before settling. The optional listener is then
 * told the splash has finished. Calling startAnimationSplash starts the whole sequence, and
 * getSize runs before any logo step so the drop distances match the screen height.
 */
package g3.module.home.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import com.github.florent37.viewanimator.ViewAnimator

import g3.module.home.R
import g3.module.home.appinterface.OnSplashListener
import g3.module.home.utils.HomeUtils

open class SplashActivity : AppCompatActivity() {

    /**
     * Null unless a caller sets it; the safe call in animSplash then skips the callback.
     */
    var mOnSplashListener: OnSplashListener? = null
    /**
     * Base offset in ms for the logo steps, counted from when the fade starts; each step adds to
     * it before scheduling the next.
     */
    private var time: Long = 95
    /**
     * Placeholder of 50 until getSize replaces it with a value derived from the screen height.
     */
    var maxAnimY = 50f
    var trYItemOne = 50f / 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features have to be requested before setContentView, or Android rejects the
        // request.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.layout_splash_activity)
        initView()
    }

    private fun initView() {

    }

    /**
     * The 200 ms delay puts the whole intro, and so the listener callback, about 2200 ms after
     * this call.
     */
    protected fun startAnimationSplash() {
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            animSplash()
        }, 200)
    }

    private fun animSplash() {
        createAnimation()
        // The 2000 ms is counted from createAnimation, not from the end of the chain. The last
        // logo step ends at 100 + 975 + 150 = 1225 ms, so the screen rests for about 775 ms before
        // the callback.
        delayTime(
            {
                mOnSplashListener?.onSelectSelectAfterSplashApp()
            }, 2000
        )
    }

    private fun getSize() {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Example: with a 1920 px tall screen and a dpToPx result of 255, maxAnimY = 960 - 255 =
        // 705 and trYItemOne = 705 / 1.7 ≈ 414.7.
        maxAnimY = displayMetrics.heightPixels.toFloat() / 2 - HomeUtils().dpToPx(85f, this)
        trYItemOne = maxAnimY / 1.7f
    }

    /**
     * Each later step is scheduled 5 ms before the previous one ends (345 vs 350, 195 vs 200, 145
     * vs 150), so the motion runs without a pause.
     */
    private fun createAnimation() {
        getSize()
        delayTime({
            ViewAnimator
                .animate(findViewById<ImageView>(R.id.imgTextSplash))
                .alpha(0f, 1f)
                .duration(900)
                .start()
            // The first step runs 95 ms after the fade starts and drops the logo from -80 px to
            // maxAnimY.
            delayTime({
                ViewAnimator
                    .animate(findViewById<RelativeLayout>(R.id.imgLogoTest))
                    .translationY(-80f, maxAnimY)
                    .duration(350)
                    .start()
            }, time)
            time += 345
            // Starts at 440 ms and lifts the logo back up to trYItemOne for the first bounce.
            delayTime({
                ViewAnimator
                    .animate(findViewById<RelativeLayout>(R.id.imgLogoTest))
                    .translationY(maxAnimY, trYItemOne)
                    .duration(200)
                    .start()
            }, time)
            time += 195
            delayTime({
                ViewAnimator
                    .animate(findViewById<RelativeLayout>(R.id.imgLogoTest))
                    .translationY(trYItemOne, maxAnimY)
                    .duration(200)
                    .start()
            }, time)
            time += 195
            // Starts at 830 ms with a smaller bounce up to maxAnimY / 1.2 before the final drop
            // back at 975 ms.
            delayTime({
                ViewAnimator
                    .animate(findViewById<RelativeLayout>(R.id.imgLogoTest))
                    .translationY(maxAnimY, maxAnimY / 1.2f)
                    .duration(150)
                    .start()
            }, time)
            time += 145
            delayTime({
                ViewAnimator
                    .animate(findViewById<RelativeLayout>(R.id.imgLogoTest))
                    .translationY(maxAnimY / 1.2f, maxAnimY)
                    .duration(150)
                    .start()
            }, time)
        }, 100)

    }

    /**
     * Runs start after duration ms on the looper of the calling thread.
     */
    fun delayTime(start: () -> Unit, duration: Long) {
        Handler().postDelayed({
            start()
        }, duration)
    }
}
