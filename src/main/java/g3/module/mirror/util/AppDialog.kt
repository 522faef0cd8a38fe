/*
 * A builder that collects texts, colors, flags and an IAction listener through setters that each
 * return this for chaining. build inflates the confirm layout into a new transparent, full-screen
 * Dialog and applies the stored values, but it does not show the dialog. The click lambdas read
 * the action field when a click happens, so calling setAction after build still changes what a
 * click does.
 */
package g3.module.mirror.util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import g3.module.mirror.R

class AppDialog {
    private var action: IAction? = null
    /**
     * This is a string resource id, and 0 means none was set. A non-empty textTitle takes
     * precedence over it.
     */
    private var title = 0
    private var icon = -1
    private var content = 0
    private var isCancel = true
    private var isShowIconBottom = false
    private var isShowDestroyButton = false
    private var negativeButtonText = 0
    private var cancelButtonText = 0
    private var positiveButtonTextColor = R.color.color_36b6c5
    private var negativeButtonTextColor = R.color.color_85919B
    private var positiveButtonText = 0
    /**
     * When this is non-empty it wins over the content resource id.
     */
    private var textContent: String? = null
    private var textTitle: String? = null
    fun setAction(action: IAction?): AppDialog {
        this.action = action
        return this
    }

    fun setCancel(cancel: Boolean): AppDialog {
        isCancel = cancel
        return this
    }

    fun setTitle(title: Int): AppDialog {
        this.title = title
        return this
    }

    fun setTitle(title: String?): AppDialog {
        textTitle = title
        return this
    }

    fun setShowIconBottom(isShow: Boolean): AppDialog {
        isShowIconBottom = isShow
        return this
    }

    fun setShowDestroyButton(isShow: Boolean): AppDialog {
        isShowDestroyButton = isShow
        return this
    }

    fun setIconError(iconError: Int): AppDialog {
        icon = iconError
        return this
    }

    fun setContent(content: Int): AppDialog {
        this.content = content
        return this
    }

    fun setContent(content: String?): AppDialog {
        textContent = content
        return this
    }

    fun setPositiveButtonText(positiveButtonText: Int): AppDialog {
        this.positiveButtonText = positiveButtonText
        return this
    }

    fun setPositiveButtonTextColor(positiveButtonTextColor: Int): AppDialog {
        this.positiveButtonTextColor = positiveButtonTextColor
        return this
    }

    fun setNegativeButtonText(negativeButtonText: Int): AppDialog {
        this.negativeButtonText = negativeButtonText
        return this
    }

    fun setCancelButtonText(cancelButtonText: Int): AppDialog {
        this.cancelButtonText = cancelButtonText
        return this
    }

    fun setNegativeButtonTextColor(negativeButtonTextColor: Int): AppDialog {
        this.negativeButtonTextColor = negativeButtonTextColor
        return this
    }

    fun build(context: Context): Dialog {
        val dialog = Dialog(context)
        val view = LayoutInflater.from(context)
            .inflate(R.layout.mirror_view_dialog_comfirm, null, false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(view)
        if (dialog.window != null) {
            dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        dialog.setCancelable(isCancel)
        val btnYes = view.findViewById<TextView>(R.id.btnYes)
        val btnNo = view.findViewById<TextView>(R.id.btnNo)
        val tvContent = view.findViewById<TextView>(R.id.tvContent)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val ivIconBottom = view.findViewById<ImageView>(R.id.ivIconBottom)
        val btnCancel = view.findViewById<TextView>(R.id.btnCancel)
        if (isShowIconBottom) {
            ivIconBottom.visibility = View.VISIBLE
        } else {
            ivIconBottom.visibility = View.GONE
        }
        // The destroy flag overrides isShowIconBottom by hiding the icon and showing the cancel
        // button instead.
        if (isShowDestroyButton) {
            ivIconBottom.visibility = View.GONE
            btnCancel.visibility = View.VISIBLE
        }
        ivIconBottom.setOnClickListener {
            if (action != null) {
                action!!.onIconClick()
            }
        }
        // If the color lookup fails, the exception is dropped and the button keeps the color from
        // the layout.
        try {
            btnYes.setTextColor(context.resources.getColor(positiveButtonTextColor))
        } catch (ignored: Exception) {
        }
        try {
            btnNo.setTextColor(context.resources.getColor(negativeButtonTextColor))
        } catch (ignored: Exception) {
        }

        // A value of 0 counts as unset, so the layout's own button text is kept.
        if (positiveButtonText > 0) {
            btnYes.setText(positiveButtonText)
        }
        if (negativeButtonText > 0) {
            btnNo.setText(negativeButtonText)
        }
        // Setting a cancel text also makes the cancel button visible, even when
        // isShowDestroyButton is false.
        if (cancelButtonText > 0) {
            btnCancel.visibility = View.VISIBLE
            btnCancel.setText(cancelButtonText)
        }
        // Cancel dismisses and then reports onIconClick, the same callback the bottom icon uses.
        btnCancel.setOnClickListener {
            dialog.dismiss()
            if (action != null) {
                action!!.onIconClick()
            }
        }

        try {
            // An empty or null textContent falls back to the content resource. If content is still
            // 0, getString throws, the exception is caught and the layout's text stays.
            if (TextUtils.isEmpty(textContent)) {
                tvContent.text = Html.fromHtml(context.getString(content))
            } else {
                tvContent.text = Html.fromHtml(
                    textContent
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            if (TextUtils.isEmpty(textTitle)) {
                // The title is made visible only when the resource resolves to non-empty text. If
                // it fails to resolve, the exception is caught and the layout's visibility is left
                // unchanged.
                if (!TextUtils.isEmpty(context.getString(title))) {
                    tvTitle.visibility = View.VISIBLE
                    tvTitle.text = Html.fromHtml(context.getString(title))
                }
            } else {
                tvTitle.visibility = View.VISIBLE
                tvTitle.text = Html.fromHtml(
                    textTitle
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The positive and negative buttons call the listener before dismissing, which is the
        // opposite order from cancel.
        btnYes.setOnClickListener {
            if (action != null) {
                action!!.onPositive()
            }
            dialog.dismiss()
        }
        btnNo.setOnClickListener {
            if (action != null) {
                action!!.onNegative()
            }
            dialog.dismiss()
        }
        return dialog
    }

    interface IAction {
        fun onPositive()
        fun onNegative()
        fun onIconClick()
    }

    /**
     * This redeclares onIconClick without a default and adds no new members, so it requires the
     * same three methods as IAction.
     */
    interface IAction2 : IAction {
        override fun onIconClick()
    }
}
