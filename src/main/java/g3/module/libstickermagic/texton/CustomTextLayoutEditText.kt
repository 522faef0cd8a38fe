/*
 * Drives a text-editing bottom panel for one MTTextData item: a template tab lists preset styles,
 * and a style tab has five sub-panels for style settings, font, size, color and border. createView
 * wires every control once, guarded by mIsViewCreated. On every call it loads the given text data
 * into the controls and resets the panel to the template tab. User edits write into the shared
 * mMTTextData and are then reported through mOnUpdateCustomStyle, while close, apply, add-text and
 * unlock requests go out through mOnListenerBottomCustomText or the createView lambda. The
 * template list is built only when the AdsTemplate callback delivers its data, and the font list
 * is rebuilt from assets and downloaded files at setup, when the font panel closes and when a
 * download finishes.
 */
package g3.module.libstickermagic.texton

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.github.florent37.viewanimator.ViewAnimator
import com.orhanobut.hawk.Hawk

import g3.module.libclickanim.clickutils.LibClickAnimUtils.Companion.setOnCustomTouchViewScaleNotOther
import g3.module.libclickanim.clickutils.OnCustomClickListener
import g3.module.libstickermagic.adapter.texton.ColorAdapter
import g3.module.libstickermagic.adapter.texton.FontAdapter
import g3.module.libstickermagic.adapter.texton.StyleTextViewAdapter
import g3.module.libstickermagic.appinterface.OnListenerBottomCustomText
import g3.module.libstickermagic.appinterface.OnUpdateCustomStyle
import g3.module.libstickermagic.apputils.StickerAppUtils
import g3.module.libstickermagic.apputils.StickerConstant
import g3.module.libstickermagic.retrofit.remote.AdsTemplate
import g3.module.libstickermagic.texton.style.MTAlignText
import g3.moduletextonphoto.view.MTGradientManager
import g3.module.libstickermagic.texton.style.MTManagerStyles
import g3.module.libstickermagic.texton.style.MTStyles
import g3.module.libstickermagic.texton.style.MTTextData
import g3.moduletextonphoto.entities.MTTextFont

import java.io.File
import java.util.ArrayList
import java.util.Random

import g3.module.libstickermagic.R

import net.margaritov.preference.colorpicker.ColorPickerDialog

class CustomTextLayoutEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Holds either "MODE_TEMPLATE" or "MODE_STYLE"; the tab click handlers compare against it, so
     * tapping the tab already shown does nothing.
     */
    var mStateOfCursor = "MODE_TEMPLATE"
    var mStyleTextViewAdapter: StyleTextViewAdapter? = null
    /**
     * Rebuilt in initTemplate from MTManagerStyles with two extra entries in front, so indices 0
     * and 1 are the clear and random slots and loaded styles begin at 2.
     */
    var mListStyle: ArrayList<MTStyles> = ArrayList()
    var mAlignText = MTAlignText.LEFT
    var mColorAdapter: ColorAdapter? = null
    var mBorderColorAdapter: ColorAdapter? = null
    var mMTTabFontAdapter: FontAdapter? = null
    /**
     * Selects which property the shared color picker callback writes: 1 is stroke color, 2 is
     * shadow color, 3 is text color. Each picker button sets it just before opening the dialog, so
     * the last button tapped decides where the result goes.
     */
    var mPickColor = 1
    /**
     * The size seek bar works in offsets from MIN_TEXT_SIZE: its max is 200 - 10 = 190, and
     * progress p maps to size 10 + p, so size 48 is shown as progress 38.
     */
    private val MIN_TEXT_SIZE = 10
    private val MAX_TEXT_SIZE = 200
    /**
     * Last text color chosen from the swatches, the color seek bar or the picker; it seeds the
     * dialog when the text-color picker opens.
     */
    private var mCurrentTextColor = Color.WHITE
    /**
     * Copied from the loaded data's background color and updated whenever a border swatch is
     * picked while data is loaded.
     */
    private var mCurrentBorderColor = Color.WHITE
    var mOnListenerBottomCustomText: OnListenerBottomCustomText? = null
    var mOnUpdateCustomStyle: OnUpdateCustomStyle? = null
    /**
     * Set by the first createView call; every later call only re-shows the panel and reloads data
     * instead of wiring the listeners again.
     */
    var mIsViewCreated = false

    /**
     * Font endpoints, empty until the first createView stores them; later createView calls do not
     * replace them. showListFontOnline passes them on to CustomTextLayoutFont.
     */
    var BASE_URL_FONT = ""
    var URL_FONT_ONLINE = ""
    var BASE_URL_FONT_ZIP = ""
    var URL_FONT_ONLINE_ZIP = ""
    var mListFont: ArrayList<MTTextFont?> = ArrayList()

    /**
     * Folder names under the app's files directory. Each starts and ends with a slash, so
     * getAllFontDownload can append category and item names straight after them.
     */
    val INTERNAL_FONT_FOLDER_ZIP = "/INTERNAL_FONT_FOLDER_ZIP/"
    val INTERNAL_FONT_FOLDER_UNZIP = "/INTERNAL_FONT_FOLDER_UNZIP/"

    /**
     * Loaded in initRoot and used to mark the active tab label; setChooseTemplate reads them,
     * which is why createView runs initRoot before its first setChooseTemplate.
     */
    private var faceSemiBold: Typeface? = null
    private var faceSemiRegular: Typeface? = null

    init {
        // attachToRoot is true, so the inflated children belong to this RelativeLayout and every
        // findViewById lookup in this class searches that tree.
        LayoutInflater.from(context).inflate(R.layout.mg_text_on_layout_edit_text, this, true)
        Hawk.init(context).build()
    }

    fun setAlphaBg(alpha: Float) {
        findViewById<LinearLayout>(R.id.toCustomTextLayoutRoot).alpha = alpha
    }

    /**
     * On the first call it stores the font URLs, shows the root and wires every panel in order,
     * building the template list through loadAdsText. Later calls only re-check ad unlocks and
     * re-show the root. Both paths then load textData, switch to the template tab and open the
     * style-settings sub-panel, so the panel always reopens in the same state.
     */
    fun createView(
        textData: MTTextData?,
        baseUrl: String,
        endUrl: String,
        baseUrlZip: String,
        endUrlZip: String,
        onClickAddText: () -> Unit
    ) {
        if (!mIsViewCreated) {
            mIsViewCreated = true
            this.BASE_URL_FONT = baseUrl
            this.URL_FONT_ONLINE = endUrl
            this.BASE_URL_FONT_ZIP = baseUrlZip
            this.URL_FONT_ONLINE_ZIP = endUrlZip
            findViewById<LinearLayout>(R.id.toCustomTextLayoutRoot).visibility = View.VISIBLE
            // An empty listener makes the root clickable, so taps on blank parts of the panel are
            // consumed instead of reaching the views underneath.
            findViewById<LinearLayout>(R.id.toCustomTextLayoutRoot).setOnClickListener { }
            findViewById<RelativeLayout>(R.id.toCustomTextBtnClose)
            initRoot(onClickAddText)
            initCustomStyle()
            initStyleSetting()
            initSize()
            // checkTimeAds runs before loadAdsText here, so on the first call the template adapter
            // does not exist yet and the refresh is skipped by the null-safe call.
            checkTimeAds()
            loadAdsText()
            initColor()
            initBorder()
            initFont()
        } else {
            recallEditTextViewWhenInitSuccess()
        }
        // setTextData ignores null, so a null textData keeps the previously loaded data and the
        // control values already shown.
        setTextData(textData)
        setChooseTemplate()

        // Reopens the style-settings sub-panel. The helper only colors the label and shows the
        // layout, so the matching selected icon is set on the next line.
        changeStateBottomCustomStyle(
            findViewById(R.id.toStyleTvStyleSetting),
            findViewById(R.id.toStyleLayoutStyleSettingControl)
        )
        findViewById<ImageView>(R.id.toStyleImgStyleSetting).setImageResource(R.drawable.mg_text_on_ic_style_selected)
    }

    /**
     * Also reached when createView is called again, letting a host refresh locked template items
     * and bring back a hidden panel without wiring the listeners again.
     */
    fun recallEditTextViewWhenInitSuccess() {
        checkTimeAds()
        findViewById<LinearLayout>(R.id.toCustomTextLayoutRoot).visibility = VISIBLE
    }

    /**
     * Drops the current text data, so style taps show a toast again, and highlights adapter
     * position 0, the clear slot. The controls keep their last values.
     */
    fun resetMTTextData() {
        mMTTextData = null
        mStyleTextViewAdapter?.setPositionSelected(0)
    }

    fun checkViewVisible(): Boolean {
        return findViewById<LinearLayout>(R.id.toCustomTextLayoutRoot).visibility == VISIBLE
    }

    fun checkFontVisible(): Boolean {
        return findViewById<CustomTextLayoutFont>(R.id.toCustomTextLayoutFont).checkViewVisible()
    }

    /**
     * Hiding the font panel also rebuilds the font list, so fonts downloaded while it was open
     * appear in the adapter.
     */
    fun hideViewFont() {
        findViewById<CustomTextLayoutFont>(R.id.toCustomTextLayoutFont).hideViewFont()
        addFont()
        mOnUpdateCustomStyle?.onHideFont()
    }

    fun checkShowBottom(): Boolean {
        return findViewById<LinearLayout>(R.id.toCustomTextLayoutBottom).visibility == VISIBLE
    }

    /**
     * Only hides the root; the loaded data and control values stay as they are until the next
     * createView reloads them.
     */
    fun hideViewCustomText() {
        findViewById<LinearLayout>(R.id.toCustomTextLayoutRoot).visibility = GONE
    }

    fun visibleLayoutBottom(visible: Boolean) {
        if (visible) {
            findViewById<LinearLayout>(R.id.toCustomTextLayoutBottom).visibility = VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.toCustomTextLayoutBottom).visibility = GONE
        }
    }

    /**
     * The text item under edit, shared by every control. Methods that change it call
     * onUpdateTextStyleData or another listener method afterward and pass this same object to the
     * host.
     */
    private var mMTTextData: MTTextData? = null

    private fun setTextData(sticker: MTTextData?) {
        if (sticker != null) {
            // Only the reference is stored, so every later edit here mutates the caller's
            // MTTextData object directly.
            mMTTextData = sticker
            loadStyleTextData()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadStyleTextData() {
        // Copies each property of the data into the controls and the matching fields, so the next
        // +/- tap or toggle starts from the item's own values. Progress set here does not loop
        // back into the data, because the seek bar listeners act only when fromUser is true.
        if (mMTTextData != null) {
            mAlignText = mMTTextData!!.alignText
            // setAlign also fires onUpdateTextAlign, so loading data reports its alignment to the
            // host as well.
            setAlign()

            isBold = mMTTextData!!.isStyleTypeFaceBold
            isItalic = mMTTextData!!.isStyleTypeFaceItalic
            isUnderline = mMTTextData!!.isStyleTypeFaceUnderline
            isStrike = mMTTextData!!.isStyleTypeFaceStriker
            setBGBold(isBold)
            setBGItalic(isItalic)
            setBGUnder(isUnderline)
            setBGStrike(isStrike)

            mStrokeSize = mMTTextData!!.strokeWidth
            mShadowSize = mMTTextData!!.shadowDxDy
            findViewById<TextView>(R.id.toStyleSettingTvStroke).text =
                mMTTextData!!.strokeWidth.toString()
            findViewById<SeekBar>(R.id.toStyleSettingSeekBarStroke).progress =
                mMTTextData!!.strokeWidth
            findViewById<TextView>(R.id.toStyleSettingTvShadow).text =
                mMTTextData!!.shadowDxDy.toString()
            findViewById<SeekBar>(R.id.toStyleSettingSeekBarShadow).progress =
                mMTTextData!!.shadowDxDy

            val stroke: View = findViewById(R.id.toStyleSettingViewColorStroke)
            setColorForView(stroke, mMTTextData!!.strokeColor)
            val shadow: View = findViewById(R.id.toStyleSettingViewColorShadow)
            setColorForView(shadow, mMTTextData!!.shadowColor)
            findViewById<TextView>(R.id.toStyleSizeTv).text = mMTTextData!!.size.toString()
            // Stored sizes are shown as offsets from MIN_TEXT_SIZE; for example, size 10 gives
            // progress 0 and size 200 gives progress 190.
            findViewById<SeekBar>(R.id.toStyleSizeSeekBar).progress =
                mMTTextData!!.size - MIN_TEXT_SIZE

            mCurrentTextColor = mMTTextData!!.textColor
            mColorAdapter?.setCurrentColor((mCurrentTextColor))

            mCurrentBorderColor = mMTTextData!!.colorBackground
            mBorderColorAdapter?.setCurrentColor((mCurrentBorderColor))

            findViewById<SeekBar>(R.id.toStyleBorderSeekBarOpacity).progress =
                mMTTextData!!.backgroundAlpha
            findViewById<SeekBar>(R.id.toStyleBorderSeekBarBorder).progress =
                mMTTextData!!.backgroundRadiusCorner

            findViewById<SeekBar>(R.id.toStyleBorderSeekBarWidth).progress =
                mMTTextData!!.backgroundWidth
            findViewById<SeekBar>(R.id.toStyleBorderSeekBarHeight).progress =
                mMTTextData!!.backgroundHeight

            // The width and height seek bars range up to the screen's pixel width and height,
            // taken from the display metrics.
            findViewById<SeekBar>(R.id.toStyleBorderSeekBarWidth).max =
                StickerAppUtils().getDisplayMetrics().widthPixels
            findViewById<SeekBar>(R.id.toStyleBorderSeekBarHeight).max =
                StickerAppUtils().getDisplayMetrics().heightPixels

            mMTTabFontAdapter?.notifyItemNone()
        }
    }

    /**
     * Paints a view as a filled oval of the given color; used for the stroke and shadow color
     * swatches.
     */
    private fun setColorForView(view: View?, mCurrentTextColor: Int) {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.OVAL
        drawable.setColor(mCurrentTextColor)
        drawable.cornerRadius = context.resources
            .getDimension(R.dimen.mtstickertext_radius_item)
        view?.background = drawable
    }

    /**
     * Wires the tab labels, add-text and the close and apply buttons. Close and apply both hide
     * the panel before notifying the listener and differ only in which callback they fire.
     */
    private fun initRoot(onClickAddText: () -> Unit) {
        faceSemiBold = ResourcesCompat.getFont(context, R.font.segoe_ui_semibold)
        faceSemiRegular = ResourcesCompat.getFont(context, R.font.segoe_ui_regular)

        findViewById<TextView>(R.id.toCustomTextTvTemplate).setOnClickListener {
            if (mStateOfCursor != "MODE_TEMPLATE") {
                setChooseTemplate()
            }
        }
        findViewById<TextView>(R.id.toCustomTextTvStyle).setOnClickListener {
            if (mStateOfCursor != "MODE_STYLE") {
                // The style tab needs a selected text item; without one, a toast is shown and the
                // template tab stays open.
                if (mMTTextData != null) {
                    mStateOfCursor = "MODE_STYLE"
                    findViewById<TextView>(R.id.toCustomTextTvTemplate).setTextColor(Color.parseColor("#A5BBC6"))
                    findViewById<TextView>(R.id.toCustomTextTvTemplate).typeface = faceSemiRegular
                    findViewById<TextView>(R.id.toCustomTextTvStyle).setTextColor(Color.parseColor("#FFFFFF"))
                    findViewById<TextView>(R.id.toCustomTextTvStyle).typeface = faceSemiBold
                    findViewById<RecyclerView>(R.id.toTemplateRv).visibility = GONE
                    findViewById<LinearLayout>(R.id.toStyleLayoutRoot).visibility = VISIBLE
                    // Slides the tab cursor 66 dp so it sits under the style tab;
                    // setChooseTemplate moves it back to 0.
                    ViewAnimator.animate(findViewById<View>(R.id.toCustomTextLayoutCursorTemplate))
                        .translationX(StickerAppUtils().dpToPx(66f, context))
                        .duration(100)
                        .start()
                } else {
                    StickerAppUtils().showToast(
                        context as Activity,
                        R.string.mg_text_on_error_text_selected
                    )
                }
            }
        }
        findViewById<LinearLayout>(R.id.toCustomTextLayoutAddText)
            .setOnCustomTouchViewScaleNotOther(object : OnCustomClickListener {
                override fun onCustomClick(view: View?, event: MotionEvent) {
                    onClickAddText()
                }
            })
        findViewById<RelativeLayout>(R.id.toCustomTextBtnClose)
            .setOnCustomTouchViewScaleNotOther(object : OnCustomClickListener {
                override fun onCustomClick(view: View?, event: MotionEvent) {
                    hideViewCustomText()
                    mOnListenerBottomCustomText?.onClickClose()
                }
            })
        findViewById<RelativeLayout>(R.id.toCustomTextBtnApply)
            .setOnCustomTouchViewScaleNotOther(object : OnCustomClickListener {
                override fun onCustomClick(view: View?, event: MotionEvent) {
                    hideViewCustomText()
                    mOnListenerBottomCustomText?.onClickTick()
                }
            })
    }

    /**
     * Switches to the template tab unconditionally, even when it is already shown; createView
     * relies on this to reopen on templates.
     */
    private fun setChooseTemplate() {
        mStateOfCursor = "MODE_TEMPLATE"
        findViewById<TextView>(R.id.toCustomTextTvStyle).setTextColor(
            Color.parseColor(
                "#806247AA"
            )
        )
        findViewById<TextView>(R.id.toCustomTextTvStyle).typeface = faceSemiRegular
        findViewById<TextView>(R.id.toCustomTextTvTemplate).setTextColor(Color.parseColor("#FFFFFF"))
        findViewById<TextView>(R.id.toCustomTextTvTemplate).typeface = faceSemiBold
        findViewById<RecyclerView>(R.id.toTemplateRv).visibility = VISIBLE
        findViewById<LinearLayout>(R.id.toStyleLayoutRoot).visibility = GONE
        ViewAnimator.animate(findViewById<View>(R.id.toCustomTextLayoutCursorTemplate))
            .translationX(0f)
            .duration(100)
            .start()
    }

    /**
     * Called with percent_text from the first AdsTemplate entry. The two MTStyles(true) inserted
     * at index 0 push every loaded style two places right: a list of 20 styles becomes 22, and the
     * first loaded style sits at position 2.
     */
    private fun initTemplate(percentText: Int?) {
        mListStyle = MTManagerStyles(
            context
        ).stylesArrayList
        mListStyle.add(0, MTStyles(true))
        mListStyle.add(0, MTStyles(true))

        val listNameItem = ArrayList<Int>()
        for (i in mListStyle.indices) {
            if (mListStyle[i]!!.isMustBuy) {
                listNameItem.add(i)
            }
        }

        // The first lambda handles taps on available items: with text data loaded, it highlights
        // the position and sends 0 to clearStyle, 1 to randomStyles and any other position to
        // setNewDataTextStyle. The second lambda handles locked items: it records the item and its
        // position and asks the host to show the unlock dialog.
        mStyleTextViewAdapter = StyleTextViewAdapter(
            mListStyle,
            percentText!!,
            { position, mtStyles ->
                this.nameFolderAds = mtStyles
                if (mMTTextData != null) {
                    mStyleTextViewAdapter?.setPositionSelected(position)
                    when (position) {
                        0 -> clearStyle()
                        1 -> randomStyles()
                        else -> setNewDataTextStyle(
                            mtStyles
                        )
                    }
                } else {
                    StickerAppUtils().showToast(
                        context as Activity,
                        R.string.mg_text_on_error_text_selected
                    )
                }
            }
        ) { stylesLock: MTStyles, position: Int ->
            this.positionAds = position
            this.nameFolderAds = stylesLock
            mOnListenerBottomCustomText?.onShowDialogVip()
        }
        findViewById<RecyclerView>(R.id.toTemplateRv).adapter = mStyleTextViewAdapter
    }

    /**
     * Last style tapped, locked or not; updateItemCate acts only once this is set.
     */
    private var nameFolderAds: MTStyles? = null
    /**
     * Position of the last locked style tapped, -1 until one is tapped.
     */
    private var positionAds = -1

    /**
     * Called by the host after an unlock: it saves the time for the shared cache key with
     * TimeAdsManage and refreshes the template adapter.
     */
    fun updateItemCate() {
        Log.d("LOC_VP_UPDATE", "sssssss")
        if (nameFolderAds != null) {
            g3.module.dialogmagic.unlock.TimeAdsManage.getInstance().saveCateWithTime(getNameItemCate())
            mStyleTextViewAdapter?.updateItemCate()
        }
    }

    /**
     * Every save and check in this class uses this single StickerConstant key, not a key per style
     * item.
     */
    private fun getNameItemCate(): String {
        return StickerConstant.folderCacheText
    }

    /**
     * The template adapter is created only when the AdsTemplate callback delivers its list,
     * reading percent_text of its first element; until then mStyleTextViewAdapter stays null.
     */
    private fun loadAdsText() {
        AdsTemplate(context) { it ->
            initTemplate(it[0].percent_text)
        }.checkCacheSky()
    }

    /**
     * Refreshes the template items when checkShowUnlockAds returns true for the shared key; it
     * runs on every createView call.
     */
    private fun checkTimeAds() {
        if (g3.module.dialogmagic.unlock.TimeAdsManage.getInstance()
                .checkShowUnlockAds(getNameItemCate())
        ) {
            mStyleTextViewAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Marks the data as cleared and strips stroke, shadow, shader and preset style. It then
     * reloads the controls through setTextData before notifying the host, so the controls show the
     * cleared values.
     */
    private fun clearStyle() {
        if (mMTTextData != null) {
            mMTTextData!!.setClearStyle(true)
            mMTTextData!!.clearStrokeAndShadow()
            mMTTextData!!.setRandomStyle(false)
            mMTTextData!!.shader = null
            mMTTextData!!.styles = null
            setTextData(mMTTextData)
            mOnUpdateCustomStyle?.onUpdateTextStyleData(mMTTextData)
        }
    }

    /**
     * Picks one of three gradient kinds: nextInt(3) yields 0, 1 or 2, which map to linear, radial
     * and sweep. The gradient manager is sized from a Point built from the data's background
     * width.
     */
    private fun randomStyles() {
        if (mMTTextData != null) {
            val point = Point(mMTTextData!!.backgroundWidth, mMTTextData!!.backgroundWidth)
            val mtStyleManager = MTGradientManager(context, point)
            val randomNumber = Random().nextInt(3)

            val shader: Shader = when (randomNumber) {
                0 -> mtStyleManager.randomLinearGradient
                1 -> mtStyleManager.randomRadialGradient
                else -> mtStyleManager.randomSweepGradient
            }

            // Clears any preset style and resets stroke and shadow, then sets stroke width, shadow
            // radius and shadow offset to 1 and attaches the new shader. setTextData then shows
            // stroke 1 and shadow 1 in the controls.
            mMTTextData!!.setClearStyle(false)
            mMTTextData!!.clearStrokeAndShadow()
            mMTTextData!!.styles = null
            mMTTextData!!.setRandomStyle(true)
            mMTTextData!!.shader = shader
            mMTTextData!!.strokeWidth = 1
            mMTTextData!!.shadowRadius = 1
            mMTTextData!!.shadowDxDy = 1
            setTextData(mMTTextData)
            mOnUpdateCustomStyle?.onUpdateTextStyleData(mMTTextData)
        }
    }

    private fun setNewDataTextStyle(mtStyles: MTStyles) {
        if (mMTTextData != null) {
            // Removes styling from the current text with MTManagerStyles.clearStyles before the
            // preset's colors and sizes are applied. Float sizes are truncated by toInt, so 2.7
            // becomes 2, and both shadow radius and offset take the preset's shadowDxDy.
            val text = MTManagerStyles.clearStyles(mMTTextData!!.text.toString())
            mMTTextData!!.setRandomStyle(false)
            mMTTextData!!.setClearStyle(false)
            mMTTextData!!.setText(text)
            mMTTextData!!.setTextColor(mtStyles.textColor)
            mMTTextData!!.setStrokeWidth(mtStyles.strokeWidth.toInt())
            mMTTextData!!.setStrokeColor(mtStyles.strokeColor)
            mMTTextData!!.setShadowColor(mtStyles.shadowColor)
            mMTTextData!!.setShadowDxDy(mtStyles.shadowDxDy.toInt())
            mMTTextData!!.setShadowRadius(mtStyles.shadowDxDy.toInt())
            mMTTextData!!.setStyles(mtStyles)
            setTextData(mMTTextData)
            mOnUpdateCustomStyle?.onUpdateTextStyleData(mMTTextData)
        }
    }

    /**
     * Each of the five sub-panel buttons calls changeStateBottomCustomStyle with its label and
     * layout, then sets its own selected icon, because the helper resets every icon to unselected.
     */
    private fun initCustomStyle() {
        findViewById<LinearLayout>(R.id.toStyleLayoutStyleSetting)
            .setOnCustomTouchViewScaleNotOther(object : OnCustomClickListener {
                override fun onCustomClick(view: View?, event: MotionEvent) {
                    changeStateBottomCustomStyle(
                        findViewById(R.id.toStyleTvStyleSetting),
                        findViewById(R.id.toStyleLayoutStyleSettingControl)
                    )
                    findViewById<ImageView>(R.id.toStyleImgStyleSetting).setImageResource(R.drawable.mg_text_on_ic_style_selected)
                }
            })
        findViewById<LinearLayout>(R.id.toStyleLayoutFont)
            .setOnCustomTouchViewScaleNotOther(object : OnCustomClickListener {
                override fun onCustomClick(view: View?, event: MotionEvent) {
                    changeStateBottomCustomStyle(
                        findViewById(R.id.toStyleTvFont),
                        findViewById(R.id.toStyleLayoutFontControl)
                    )
                    findViewById<ImageView>(R.id.toStyleImgFont).setImageResource(R.drawable.mg_text_on_ic_font_selected)
                }
            })
        findViewById<LinearLayout>(R.id.toStyleLayoutSize)
            .setOnCustomTouchViewScaleNotOther(object : OnCustomClickListener {
                override fun onCustomClick(view: View?, event: MotionEvent) {
                    changeStateBottomCustomStyle(
                        findViewById(R.id.toStyleTvSize),
                        findViewById(R.id.toStyleLayoutSizeControl)
                    )
                    findViewById<ImageView>(R.id.toStyleImgSize).setImageResource(R.drawable.mg_text_on_ic_size_selected)
                }
            })
        findViewById<LinearLayout>(R.id.toStyleLayoutColor)
            .setOnCustomTouchViewScaleNotOther(object : OnCustomClickListener {
                override fun onCustomClick(view: View?, event: MotionEvent) {
                    changeStateBottomCustomStyle(
                        findViewById(R.id.toStyleTvColor),
                        findViewById(R.id.toStyleLayoutColorControl)
                    )
                    findViewById<ImageView>(R.id.toStyleImgColor).setImageResource(R.drawable.mg_text_on_ic_color_selected)
                }
            })
        findViewById<LinearLayout>(R.id.toStyleLayoutBorder)
            .setOnCustomTouchViewScaleNotOther(object : OnCustomClickListener {
                override fun onCustomClick(view: View?, event: MotionEvent) {
                    changeStateBottomCustomStyle(
                        findViewById(R.id.toStyleTvBorder),
                        findViewById(R.id.toStyleLayoutBorderControl)
                    )
                    findViewById<ImageView>(R.id.toStyleImgBorder).setImageResource(R.drawable.mg_text_on_ic_border_selected)
                }
            })
    }

    /**
     * Resets all five sub-panel tabs to their unselected icon and label color and hides their
     * layouts, then highlights only the given label and shows only the given layout. The caller
     * must set the selected icon afterward.
     */
    fun changeStateBottomCustomStyle(tvSelected: TextView, layoutSelected: LinearLayout) {
        findViewById<ImageView>(R.id.toStyleImgStyleSetting).setImageResource(R.drawable.mg_text_on_ic_style)
        findViewById<TextView>(R.id.toStyleTvStyleSetting).setTextColor(Color.parseColor("#97A1BD"))
        findViewById<LinearLayout>(R.id.toStyleLayoutStyleSettingControl).visibility = GONE

        findViewById<ImageView>(R.id.toStyleImgFont).setImageResource(R.drawable.mg_text_on_ic_font)
        findViewById<TextView>(R.id.toStyleTvFont).setTextColor(Color.parseColor("#97A1BD"))
        findViewById<LinearLayout>(R.id.toStyleLayoutFontControl).visibility = GONE

        findViewById<ImageView>(R.id.toStyleImgSize).setImageResource(R.drawable.mg_text_on_ic_size)
        findViewById<TextView>(R.id.toStyleTvSize).setTextColor(Color.parseColor("#97A1BD"))
        findViewById<LinearLayout>(R.id.toStyleLayoutSizeControl).visibility = GONE

        findViewById<ImageView>(R.id.toStyleImgColor).setImageResource(R.drawable.mg_text_on_ic_color)
        findViewById<TextView>(R.id.toStyleTvColor).setTextColor(Color.parseColor("#97A1BD"))
        findViewById<LinearLayout>(R.id.toStyleLayoutColorControl).visibility = GONE

        findViewById<ImageView>(R.id.toStyleImgBorder).setImageResource(R.drawable.mg_text_on_ic_border)
        findViewById<TextView>(R.id.toStyleTvBorder).setTextColor(Color.parseColor("#97A1BD"))
        findViewById<LinearLayout>(R.id.toStyleLayoutBorderControl).visibility = GONE

        tvSelected.setTextColor(Color.parseColor("#30081F"))
        layoutSelected.visibility = VISIBLE
    }

    /**
     * Current stroke and shadow values, driven by the +/- buttons and the seek bars;
     * changeValueStroke and changeValueShadow clamp them to 0..10 before use.
     */
    var mShadowSize = 0
    var mStrokeSize = 0
    private fun initStyleSetting() {
        findViewById<ImageView>(R.id.toStyleSettingImgLeft).setOnCustomTouchViewScaleNotOther(
            object : OnCustomClickListener {
                override fun onCustomClick(view: View?, event: MotionEvent) {
                    // A tap on the alignment already active does nothing. Otherwise the new value
                    // is written to the data when one is loaded, and setAlign updates the icons
                    // and notifies the host.
                    if (mAlignText !== MTAlignText.LEFT) {
                        mAlignText = MTAlignText.LEFT
                        mMTTextData?.setAlignText(mAlignText)
                        setAlign()
                    }
                }
            })
        findViewById<ImageView>(R.id.toStyleSettingImgCenter).setOnCustomTouchViewScaleNotOther(
            object : OnCustomClickListener {
                override fun onCustomClick(view: View?, event: MotionEvent) {
                    if (mAlignText !== MTAlignText.CENTER) {
                        mAlignText = MTAlignText.CENTER
                        mMTTextData?.setAlignText(mAlignText)
                        setAlign()
                    }
                }
            })
        findViewById<ImageView>(R.id.toStyleSettingImgRight).setOnCustomTouchViewScaleNotOther(
            object : OnCustomClickListener {
                override fun onCustomClick(view: View?, event: MotionEvent) {
                    if (mAlignText !== MTAlignText.RIGHT) {
                        mAlignText = MTAlignText.RIGHT
                        mMTTextData?.setAlignText(mAlignText)
                        setAlign()
                    }
                }
            })
        findViewById<ImageView>(R.id.toStyleSettingImgBold).setOnCustomTouchViewScaleNotOther(
            object : OnCustomClickListener {
                override fun onCustomClick(view: View?, event: MotionEvent) {
                    // isBold is a flag of this view, synced from mMTTextData when text data is
                    // loaded. The same holds for italic, underline and strike.
                    isBold = !isBold
                    // The flag and icon change even with no text data loaded; in that case only
                    // the flag is kept, and the host is still notified with the current data,
                    // which may be null.
                    applyBold()
                    mOnUpdateCustomStyle?.onUpdateTextStyleData(mMTTextData)
                }
            })
        findViewById<ImageView>(R.id.toStyleSettingImgItalic).setOnCustomTouchViewScaleNotOther(
            object : OnCustomClickListener {
                override fun onCustomClick(view: View?, event: MotionEvent) {
                    isItalic = !isItalic
                    applyItalic()
                    mOnUpdateCustomStyle?.onUpdateTextStyleData(mMTTextData)
                }
            })
        findViewById<ImageView>(R.id.toStyleSettingImgUnderline).setOnCustomTouchViewScaleNotOther(
            object : OnCustomClickListener {
                override fun onCustomClick(view: View?, event: MotionEvent) {
                    isUnderline = !isUnderline
                    applyUnder()
                    mOnUpdateCustomStyle?.onUpdateTextStyleData(mMTTextData)
                }
            })
        findViewById<ImageView>(R.id.toStyleSettingImgStrikeThrough).setOnCustomTouchViewScaleNotOther(
            object : OnCustomClickListener {
                override fun onCustomClick(view: View?, event: MotionEvent) {
                    isStrike = !isStrike
                    applyStrike()
                    mOnUpdateCustomStyle?.onUpdateTextStyleData(mMTTextData)
                }
            })
        findViewById<View>(R.id.toStyleSettingViewColorStroke).setOnCustomTouchViewScaleNotOther(
            object : OnCustomClickListener {
                override fun onCustomClick(view: View?, event: MotionEvent) {
                    mPickColor = 1
                    // With no text selected, nothing happens.
                    mMTTextData?.let { pickColor(it.strokeColor) }
                }
            })
        findViewById<ImageView>(R.id.toStyleSettingViewImgMinusStroke).setOnCustomTouchViewScaleNotOther(
            object : OnCustomClickListener {
                override fun onCustomClick(view: View?, event: MotionEvent) {
                    // The value may briefly leave 0..10 here; changeValueStroke clamps it, so 10
                    // followed by a plus tap gives 11, which is stored as 10.
                    mStrokeSize--
                    changeValueStroke()
                }
            })
        findViewById<ImageView>(R.id.toStyleSettingViewImgPlusStroke).setOnCustomTouchViewScaleNotOther(
            object : OnCustomClickListener {
                override fun onCustomClick(view: View?, event: MotionEvent) {
                    mStrokeSize++
                    changeValueStroke()
                }
            })
        findViewById<ImageView>(R.id.toStyleSettingViewImgMinusShadow).setOnCustomTouchViewScaleNotOther(
            object : OnCustomClickListener {
                override fun onCustomClick(view: View?, event: MotionEvent) {
                    mShadowSize--
                    changeValueShadow()
                }
            })
        findViewById<ImageView>(R.id.toStyleSettingViewImgPlusShadow).setOnCustomTouchViewScaleNotOther(
            object : OnCustomClickListener {
                override fun onCustomClick(view: View?, event: MotionEvent) {
                    mShadowSize++
                    changeValueShadow()
                }
            })
        findViewById<SeekBar>(R.id.toStyleSettingSeekBarStroke).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                if (b) {
                    findViewById<TextView>(R.id.toStyleSettingTvStroke).text = i.toString()
                    mStrokeSize = i
                    changeValueStroke()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
        findViewById<View>(R.id.toStyleSettingViewColorShadow).setOnCustomTouchViewScaleNotOther(
            object : OnCustomClickListener {
                override fun onCustomClick(view: View?, event: MotionEvent) {
                    // Shadow color picking uses the same dialog path as stroke; the value 2 sends
                    // the result to the shadow color and swatch in pickColorCallback.
                    mPickColor = 2
                    mMTTextData?.let { pickColor(it.shadowColor) }
                }
            })
        findViewById<SeekBar>(R.id.toStyleSettingSeekBarShadow).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                if (b) {
                    findViewById<TextView>(R.id.toStyleSettingTvShadow).text = i.toString()
                    mShadowSize = i
                    changeValueShadow()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
    }

    @SuppressLint("SetTextI18n")
    fun changeValueStroke() {
        if (mStrokeSize < 0) {
            mStrokeSize = 0
        }
        if (mStrokeSize > 10) {
            mStrokeSize = 10
        }
        findViewById<TextView>(R.id.toStyleSettingTvStroke).text = mStrokeSize.toString()
        if (mMTTextData != null) {
            mMTTextData!!.setStrokeWidth(mStrokeSize)
        }
        mOnUpdateCustomStyle?.onUpdateTextStyleData(mMTTextData)
    }

    @SuppressLint("SetTextI18n")
    fun changeValueShadow() {
        if (mShadowSize < 0) {
            mShadowSize = 0
        }
        if (mShadowSize > 10) {
            mShadowSize = 10
        }
        findViewById<TextView>(R.id.toStyleSettingTvShadow).text = mShadowSize.toString()
        if (mMTTextData != null) {
            mMTTextData!!.setShadowDxDy(mShadowSize)
            mMTTextData!!.setShadowRadius(mShadowSize)
        }
        mOnUpdateCustomStyle?.onUpdateTextStyleData(mMTTextData)
    }

    /**
     * Opens the picker with hex entry and an alpha slider, seeded with the given color. Nothing
     * opens without text data, so even the text-color picker needs a selected item.
     */
    fun pickColor(color: Int) {
        if (mMTTextData != null) {
            val mColorPickerDialog = ColorPickerDialog(context, color)
            mColorPickerDialog.setHexValueEnabled(true)
            mColorPickerDialog.setAlphaSliderVisible(true)
            mColorPickerDialog.setOnColorChangedListener { i ->
                pickColorCallback(
                    i
                )
            }
            mColorPickerDialog.show()
        }
    }

    /**
     * Routes the picked color by mPickColor. Stroke and shadow colors are written to the data, and
     * their swatches are repainted from the stored value; 3 goes through changeColor like a swatch
     * tap. Any other value changes nothing, but the host is still notified.
     */
    private fun pickColorCallback(color: Int) {
        when (mPickColor) {
            1 -> {
                mMTTextData!!.setStrokeColor(color)
                setColorForView(
                    findViewById(R.id.toStyleSettingViewColorStroke),
                    mMTTextData!!.strokeColor
                )
            }
            2 -> {
                mMTTextData!!.setShadowColor(color)
                setColorForView(
                    findViewById(R.id.toStyleSettingViewColorShadow),
                    mMTTextData!!.shadowColor
                )
            }
            3 -> changeColor(color)
        }
        mOnUpdateCustomStyle?.onUpdateTextStyleData(mMTTextData)
    }

    /**
     * Resets the three alignment icons, then marks the current one; a value other than LEFT,
     * CENTER or RIGHT leaves all three unmarked. It always calls onUpdateTextAlign.
     */
    fun setAlign() {
        findViewById<ImageView>(R.id.toStyleSettingImgLeft).setImageResource(R.drawable.mg_text_on_ic_style_left)
        findViewById<ImageView>(R.id.toStyleSettingImgCenter).setImageResource(R.drawable.mg_text_on_ic_style_center)
        findViewById<ImageView>(R.id.toStyleSettingImgRight).setImageResource(R.drawable.mg_text_on_ic_style_right)
        when (mAlignText) {
            MTAlignText.LEFT -> findViewById<ImageView>(R.id.toStyleSettingImgLeft).setImageResource(R.drawable.mg_text_on_ic_style_left_selected)
            MTAlignText.CENTER -> findViewById<ImageView>(R.id.toStyleSettingImgCenter).setImageResource(
                R.drawable.mg_text_on_ic_style_center_selected
            )
            MTAlignText.RIGHT -> findViewById<ImageView>(R.id.toStyleSettingImgRight).setImageResource(
                R.drawable.mg_text_on_ic_style_right_selected
            )
            else -> {
            }
        }
        mOnUpdateCustomStyle?.onUpdateTextAlign(mMTTextData)
    }

    /**
     * Toggle flags copied from the data in loadStyleTextData and flipped by the style buttons.
     * Each apply method writes its flag back when data is loaded and refreshes the icon.
     */
    var isBold = false

    fun applyBold() {
        if (mMTTextData != null) {
            mMTTextData!!.setStyleTypeFaceBold(isBold)
        }
        setBGBold(isBold)
    }

    private fun setBGBold(bold: Boolean) {
        if (bold) {
            findViewById<ImageView>(R.id.toStyleSettingImgBold).setImageResource(R.drawable.mg_text_on_ic_bold_selected)
        } else {
            findViewById<ImageView>(R.id.toStyleSettingImgBold).setImageResource(R.drawable.mg_text_on_ic_bold)
        }
    }

    var isItalic = false
    fun applyItalic() {
        if (mMTTextData != null) {
            mMTTextData!!.setStyleTypeFaceItalic(isItalic)
        }
        setBGItalic(isItalic)
    }

    private fun setBGItalic(italic: Boolean) {
        if (italic) {
            findViewById<ImageView>(R.id.toStyleSettingImgItalic).setImageResource(R.drawable.mg_text_on_ic_italic_selected)
        } else {
            findViewById<ImageView>(R.id.toStyleSettingImgItalic).setImageResource(R.drawable.mg_text_on_ic_italic)
        }
    }

    var isUnderline = false
    fun applyUnder() {
        if (mMTTextData != null) {
            mMTTextData!!.setStyleTypeFaceUnderline(isUnderline)
        }
        setBGUnder(isUnderline)
    }

    private fun setBGUnder(under: Boolean) {
        if (under) {
            findViewById<ImageView>(R.id.toStyleSettingImgUnderline).setImageResource(R.drawable.mg_text_on_ic_underline_selected)
        } else {
            findViewById<ImageView>(R.id.toStyleSettingImgUnderline).setImageResource(R.drawable.mg_text_on_ic_underline)
        }
    }

    var isStrike = false
    fun applyStrike() {
        if (mMTTextData != null) {
            mMTTextData!!.setStyleTypeFaceStriker(isStrike)
        }
        setBGStrike(isStrike)
    }

    private fun setBGStrike(strike: Boolean) {
        if (strike) {
            findViewById<ImageView>(R.id.toStyleSettingImgStrikeThrough).setImageResource(R.drawable.mg_text_on_ic_strike_through_selected)
        } else {
            findViewById<ImageView>(R.id.toStyleSettingImgStrikeThrough).setImageResource(R.drawable.mg_text_on_ic_strike_through)
        }
    }

    private fun initSize() {
        // The bar counts from 0, so the 10..200 size range is stored as an offset from
        // MIN_TEXT_SIZE.
        findViewById<SeekBar>(R.id.toStyleSizeSeekBar).max = MAX_TEXT_SIZE - MIN_TEXT_SIZE
        findViewById<SeekBar>(R.id.toStyleSizeSeekBar).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                if (b) {
                    // For example, progress 38 gives size 48. The size goes only to onChangeSize
                    // and is not written into mMTTextData here.
                    val size = MIN_TEXT_SIZE + i
                    findViewById<TextView>(R.id.toStyleSizeTv).text = size.toString()
                    mOnUpdateCustomStyle?.onChangeSize(size)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
    }

    private fun initColor() {
        // Text color changes from the swatches, the color seek bar and the picker all pass through
        // changeColor.
        mColorAdapter = ColorAdapter { color ->
            changeColor(color)
        }
        findViewById<RecyclerView>(R.id.toStyleColorRv).adapter = mColorAdapter

        findViewById<ImageView>(R.id.toStyleColorImgPicker).setOnCustomTouchViewScaleNotOther(
            object : OnCustomClickListener {
                override fun onCustomClick(view: View?, event: MotionEvent) {
                    mPickColor = 3
                    pickColor(mCurrentTextColor)
                }
            })
        findViewById<ColorSeekBar>(R.id.toStyleColorSeekBarPicker).setOnColorChangeListener(
            object : ColorSeekBar.OnColorChangeListener {
                override fun onColorChangeListener(i: Int) {
                    changeColor(i)
                }
            })
    }

    private fun changeColor(i: Int) {
        // Only remembers the color and forwards it through onChangeTextColor, without checking for
        // loaded text data.
        mCurrentTextColor = i
        mOnUpdateCustomStyle?.onChangeTextColor(mCurrentTextColor)
    }

    private fun initBorder() {
        // Border swatch taps and all four border seek bars write into the data only while data is
        // loaded, and each change is reported through onChangeBorderColor.
        mBorderColorAdapter = ColorAdapter { color ->
            if (mMTTextData != null) {
                mCurrentBorderColor = color
                mMTTextData!!.setColorBackground(color)
                mOnUpdateCustomStyle?.onChangeBorderColor(mMTTextData)
            }
        }
        findViewById<RecyclerView>(R.id.toStyleBorderRvColor).adapter = mBorderColorAdapter
        findViewById<SeekBar>(R.id.toStyleBorderSeekBarOpacity).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                if (b) {
                    if (mMTTextData != null) {
                        mMTTextData!!.setBackgroundAlpha(i)
                        mOnUpdateCustomStyle?.onChangeBorderColor(mMTTextData)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
        findViewById<SeekBar>(R.id.toStyleBorderSeekBarBorder).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                if (b) {
                    if (mMTTextData != null) {
                        mMTTextData!!.setBackgroundRadiusCorner(i)
                        mOnUpdateCustomStyle?.onChangeBorderColor(mMTTextData)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
        findViewById<SeekBar>(R.id.toStyleBorderSeekBarWidth).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                if (b) {
                    if (mMTTextData != null) {
                        mMTTextData!!.setBackgroundWidth(i)
                        mOnUpdateCustomStyle?.onChangeBorderColor(mMTTextData)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
        findViewById<SeekBar>(R.id.toStyleBorderSeekBarHeight).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                if (b) {
                    if (mMTTextData != null) {
                        mMTTextData!!.setBackgroundHeight(i)
                        mOnUpdateCustomStyle?.onChangeBorderColor(mMTTextData)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
    }

    private fun initFont() {
        // The first callback opens the online font list and reports onDownFont to the host; the
        // second forwards the adapter's chosen font to onChangeFont.
        mMTTabFontAdapter = FontAdapter(mListFont, {
            showListFontOnline()
            mOnUpdateCustomStyle?.onDownFont()
        }, { tf ->
            mOnUpdateCustomStyle?.onChangeFont(tf)
        })
        findViewById<RecyclerView>(R.id.toStyleLayoutFontRv).adapter = mMTTabFontAdapter
        addFont()
    }

    private fun addFont() {
        // The list is cleared and refilled in place, not replaced, so the object handed to
        // FontAdapter in initFont is the one that gets filled. The order is an MTTextFont(null)
        // entry first, then asset fonts, then downloaded fonts.
        mListFont.clear()
        mListFont.add(MTTextFont(null))
        mListFont.addAll(getAllFontFromAsset())
        mListFont.addAll(getAllFontDownload())
        mMTTabFontAdapter?.notifyDataSetChanged()
    }

    private fun getAllFontFromAsset(): ArrayList<MTTextFont?> {
        val listPath = ArrayList<MTTextFont?>()
        // Reads font names from StickerAppUtils and loads each one from the assets' fonts folder;
        // both casts need the context to be an Activity.
        val listFontPathInAsset = StickerAppUtils().getFontFromAsset(context as Activity)
        for (fontPath in listFontPathInAsset) {
            val tp = Typeface.createFromAsset(
                (context as Activity).assets,
                "fonts/$fontPath"
            )
            listPath.add(MTTextFont(tp))
        }
        return listPath
    }

    private fun getAllFontDownload(): ArrayList<MTTextFont?> {
        val listTf = ArrayList<MTTextFont?>()
        // Walks three levels under filesDir, from category folders to item folders to font files,
        // as in /INTERNAL_FONT_FOLDER_UNZIP/cat/item/a.ttf. Each file found becomes one entry, and
        // the result is empty when the top folder does not exist.
        val mainFile = File(context.filesDir, INTERNAL_FONT_FOLDER_UNZIP)
        if (mainFile.exists()) {
            val folderNames = mainFile.list()
            for (path in folderNames) {
                // items of each category
                val subFolder = File(context.filesDir, INTERNAL_FONT_FOLDER_UNZIP + path).list()
                for (nameSubFolder in subFolder) {
                    // font files inside each item folder
                    val listNameFile =
                        File(context.filesDir, INTERNAL_FONT_FOLDER_UNZIP + path + "/" + nameSubFolder).list()
                    for (nameFile in listNameFile) {
                        val tf = Typeface.createFromFile(
                            File(
                                context.filesDir,
                                INTERNAL_FONT_FOLDER_UNZIP + path + "/" + nameSubFolder + "/" + nameFile
                            )
                        )
                        listTf.add(MTTextFont(tf))
                    }
                }
            }
        }
        return listTf
    }

    /**
     * Opens CustomTextLayoutFont with the endpoints saved by createView and the two font folders.
     * Its completion callback reruns addFont, so newly unzipped fonts join the list.
     */
    private fun showListFontOnline() {
        val customTextLayoutFont = findViewById<CustomTextLayoutFont>(R.id.toCustomTextLayoutFont)
        customTextLayoutFont.createView(
            BASE_URL_FONT,
            URL_FONT_ONLINE,
            BASE_URL_FONT_ZIP,
            URL_FONT_ONLINE_ZIP,
            INTERNAL_FONT_FOLDER_ZIP,
            INTERNAL_FONT_FOLDER_UNZIP
        ) {
            addFont()
        }
    }
}
