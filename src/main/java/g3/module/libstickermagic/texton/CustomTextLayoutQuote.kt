/*
 * A RelativeLayout that shows a panel of quotes grouped into folders, with a horizontal folder
 * list, a ViewPager holding one fragment per folder, and a search list that filters the current
 * folder's quotes. Callers must call createView before anything else; on its first call it wires
 * the buttons, adapters and search watcher, then loads data from the Hawk cache, the server, or
 * both. Loaded folders go into mListFolder, which the folder adapter shares, and the selected
 * folder's quotes are copied into mListStatus, which the search adapter shares. Choosing a quote
 * from the search list or any page passes its text to mOnChooseQuote and hides the panel.
 */
package g3.module.libstickermagic.texton

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.orhanobut.hawk.Hawk

import g3.module.libcheckinternet.network.AppExecutors
import g3.module.libcheckinternet.network.NetworkConnectivity
import g3.module.libclickanim.clickutils.LibClickAnimUtils.Companion.setOnCustomTouchViewScaleNotOther
import g3.module.libclickanim.clickutils.OnCustomClickListener
import g3.module.libstickermagic.R
import g3.module.libstickermagic.adapter.texton.QuotePageAdapter
import g3.module.libstickermagic.adapter.texton.TextOnFolderQuoteAdapter
import g3.module.libstickermagic.adapter.texton.TextOnSearchStatusQuoteAdapter
import g3.module.libstickermagic.appinterface.OnChooseQuote
import g3.module.libstickermagic.apputils.StickerAppUtils
import g3.module.libstickermagic.entities.texton.QuoteFolderModel
import g3.module.libstickermagic.entities.texton.QuoteResponseModel
import g3.module.libstickermagic.entities.texton.QuoteStatusModel
import g3.module.libstickermagic.retrofit.remote.TextOnQuoteDataFactory
import g3.module.libstickermagic.ui.ItemQuoteFragment

import io.reactivex.disposables.CompositeDisposable

import java.util.Timer
import java.util.TimerTask

import kotlinx.android.synthetic.main.mg_text_on_layout_quote.view.*

class CustomTextLayoutQuote @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val mNetworkConnectivity: NetworkConnectivity =
        NetworkConnectivity(AppExecutors(), context)

    // These two fields are set only on the first createView call; the URLs passed on later calls
    // are ignored.
    var BASE_URL = ""
    var URL_QUOTE_ONLINE = ""

    var mIsViewCreated = false
    var mOnChooseQuote: OnChooseQuote? = null

    var mTextOnFolderQuoteAdapter: TextOnFolderQuoteAdapter? = null
    var mTextOnSearchStatusQuoteAdapter: TextOnSearchStatusQuoteAdapter? = null
    var mListFolder = ArrayList<QuoteFolderModel>()
    var mListStatus = ArrayList<QuoteStatusModel>()

    init {
        LayoutInflater.from(context).inflate(R.layout.mg_text_on_layout_quote, this, true)
        // Each new instance initialises Hawk before any Hawk.get or Hawk.put below runs.
        Hawk.init(context).build()
    }

    fun createView(baseUrl: String, urlQuote: String) {
        toLayoutQuoteLayoutData.visibility = View.GONE
        // On later calls nothing is wired again; the method only retries loading if no folders
        // were loaded.
        if (mIsViewCreated) {
            //view is created
            recallQuoteViewWhenInitSuccess()
        } else {
            mIsViewCreated = true
            BASE_URL = baseUrl
            URL_QUOTE_ONLINE = urlQuote
            // An empty listener makes the root clickable, so taps on blank areas of the panel are
            // consumed here.
            toLayoutQuoteRoot.setOnClickListener { }
            toQuoteLayoutBtnBack.setOnCustomTouchViewScaleNotOther(object : OnCustomClickListener {
                override fun onCustomClick(v: View, event: MotionEvent) {
                    hideQuoteView()
                }
            })
            toQuoteLayoutBtnClear.setOnCustomTouchViewScaleNotOther(object :
                OnCustomClickListener {
                override fun onCustomClick(v: View, event: MotionEvent) {
                    toQuoteEdtSearch.setText("")
                    toQuoteLayoutBtnClear.hideKeyboard()
                }
            })
            initAdapter()
            addSearchListener()
            checkGetData()
        }

        // Clearing the text fires the watcher, which schedules a search for "" and shows the pager
        // in place of the search list.
        toQuoteEdtSearch.setText("")
        // After 300 ms the root is shown with the pager and no empty-state view, whichever branch
        // ran above.
        Handler(Looper.getMainLooper()).postDelayed({
            toQuoteLayoutNoData.visibility = View.GONE
            toQuoteRvSearchStatus.visibility = View.GONE
            toPagerQuote.visibility = View.VISIBLE
            toLayoutQuoteRoot.visibility = View.VISIBLE
        }, 300)
    }

    fun hideViewQuote() {
        toLayoutQuoteRoot.visibility = View.GONE
    }

    // Returns true only for VISIBLE; GONE and INVISIBLE both give false.
    fun checkViewVisible(): Boolean = toLayoutQuoteRoot.visibility == View.VISIBLE

    private fun addSearchListener() {
        toQuoteEdtSearch.addTextChangedListener(object : TextWatcher {
            // Replaced on every edit, so only the last edit within 300 ms reaches searchQuote, as
            // a simple debounce.
            private var timer: Timer = Timer()

            override fun afterTextChanged(s: Editable) {

                val key: String = s.toString()
                // A cancelled Timer cannot schedule again, which is why a new one is created on
                // the next line.
                timer.cancel()
                timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        searchQuote(key)
                    }

                }, 300)

                // The views switch at once, while the filtering itself waits for the timer.
                if (key.isBlank()) {
                    toQuoteLayoutBtnSearch.visibility = View.VISIBLE
                    toQuoteLayoutBtnClear.visibility = View.GONE

                    toQuoteRvSearchStatus.visibility = View.GONE
                    toPagerQuote.visibility = View.VISIBLE
                } else {
                    toQuoteLayoutBtnClear.visibility = View.VISIBLE

                    toQuoteRvSearchStatus.visibility = View.VISIBLE
                    toPagerQuote.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
    }

    // Runs on the Timer's background thread. It first trims every char with a code at or below a
    // space from both ends, the same test String.trim uses. For example, "  love\n" gives
    // startIndex 2 and endIndex 5, so the result is "love". For "" the loop never runs and
    // subSequence(0, 0) gives "". For "  " startIndex ends at 2, past endIndex 1, and
    // subSequence(2, 2) also gives "".
    internal fun searchQuote(keySearch: String) {
        var startIndex = 0
        var endIndex = keySearch.length - 1
        var foundNotEmpty = false
        while (startIndex <= endIndex) {
            val checkValue = when (foundNotEmpty) {
                false -> keySearch[startIndex]
                true -> keySearch[endIndex]
            }
            val checkIsWhitespace: Boolean = checkValue <= ' '
            when (foundNotEmpty) {
                false -> {
                    if (checkIsWhitespace) {
                        startIndex++
                    } else {
                        foundNotEmpty = true
                    }
                }
                true -> {
                    if (checkIsWhitespace) {
                        endIndex--
                    } else {
                        break
                    }
                }
            }
        }
        val result = keySearch.subSequence(startIndex, endIndex + 1).toString()

        Log.e("TAG", "Text [$result]")

        (context as Activity).runOnUiThread {
            mTextOnSearchStatusQuoteAdapter?.filter?.filter(result)
        }
    }

    fun View.hideKeyboard() {
        val inputMethodManager: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    private fun recallQuoteViewWhenInitSuccess() {
        checkGetData()
    }

    // Unlike hideViewQuote, this also closes the soft keyboard.
    private fun hideQuoteView() {
        toLayoutQuoteRoot.visibility = View.GONE
        toLayoutQuoteRoot.hideKeyboard()
    }

    private fun initAdapter() {
        // A folder tap highlights its title, moves the pager to that page and loads that folder's
        // quotes into the search list.
        mTextOnFolderQuoteAdapter = TextOnFolderQuoteAdapter(mListFolder) { pos, _ ->
            mTextOnFolderQuoteAdapter?.notifyItemTitle(pos)
            toPagerQuote.currentItem = pos
            setListSearch(pos)
        }

        toQuoteRvFolder.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        toQuoteRvFolder.adapter = mTextOnFolderQuoteAdapter

        // The same mListStatus is passed as both lists. The two trailing lambdas show or hide the
        // no-data layout depending on the filter outcome.
        mTextOnSearchStatusQuoteAdapter = TextOnSearchStatusQuoteAdapter(
            mListStatus, mListStatus,
            { _, t ->
                chooseQuote(t.textStatus)
            },
            {
                if (toQuoteLayoutNoData.visibility != View.VISIBLE) {
                    toQuoteLayoutNoData.visibility = View.VISIBLE
                }
            },
            {
                toQuoteLayoutNoData.visibility = View.GONE
            }
        )

        toQuoteRvSearchStatus.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        toQuoteRvSearchStatus.adapter = mTextOnSearchStatusQuoteAdapter
    }

    private fun checkGetData() {
        // An empty folder list means nothing has loaded yet, so the cache and the server are
        // tried; otherwise the existing data is simply shown.
        if (mListFolder.isEmpty()) {
            getDataFromServerOrHawk()
        } else {
            toQuoteLayoutNoData.visibility = View.GONE
            toLayoutQuoteLayoutData.visibility = View.VISIBLE
        }
    }

    private fun chooseQuote(text: String) {
        mOnChooseQuote?.onChoose(text)
        hideQuoteView()
    }


    // A counter in Hawk controls how often the server is called while a cache exists. With a cache
    // and a count from 1 to 8 the count is increased by one, and at 9 it wraps to 0, with no
    // request either way. A count of 0 or a missing cache leads to a connectivity check, and if
    // online a fetch and a stored count of keyCount + 1. So with a cache present, a count of 9
    // stores 0 and the next call fetches and stores 1.
    private fun getDataFromServerOrHawk() {

        //xac dinh
        val keyCount: Int = Hawk.get("HAWK_KEY_COUNT_LOAD_DATA_QUOTE", 0) ?: 0
        val quoteData: QuoteResponseModel? = Hawk.get("HAWK_CACHE_DATA_QUOTE", null)

        if (quoteData != null) {
            // lay Data da dc cache
            readDataQuote(quoteData)
        }

        if (keyCount != 0 && quoteData != null) {
            if (keyCount + 1 == 10) {
                Hawk.put("HAWK_KEY_COUNT_LOAD_DATA_QUOTE", 0)
            } else {
                Hawk.put("HAWK_KEY_COUNT_LOAD_DATA_QUOTE", keyCount + 1)
            }
        } else {
            // kiem tra
            mNetworkConnectivity.checkInternetConnection { b ->
                (context as Activity).runOnUiThread {
                    if (b) {
                        getDataFromServer()
                        Hawk.put("HAWK_KEY_COUNT_LOAD_DATA_QUOTE", keyCount + 1)
                    } else {
                        // The offline toast appears only when there is nothing to show, so cached
                        // data hides it.
                        if (mListFolder.isEmpty()) {
                            Toast.makeText(
                                context,
                                context.resources.getString(R.string.general_util_no_internet),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }
    }

    private fun getDataFromServer() {
        // The loading view fades in only when no folders are shown yet.
        if (mListFolder.isEmpty()) {
            StickerAppUtils().fadeInView(toQuoteLayoutLoading)
        }

        val compositeDisposable = CompositeDisposable()

        TextOnQuoteDataFactory().getDataQuote(compositeDisposable, BASE_URL, URL_QUOTE_ONLINE,
            { response ->
                Hawk.put("HAWK_CACHE_DATA_QUOTE", response)
                if (mListFolder.isEmpty()) {
                    readDataQuote(response)
                }
            },
            {
                // The error toast always shows, but the loading view is faded out only in the case
                // where it was faded in.
                StickerAppUtils().showToast(context as Activity, R.string.mg_to_text_load_data_error)
                if (mListFolder.isEmpty()) {
                    StickerAppUtils().fadeOutView(toQuoteLayoutLoading)
                }
            }
        )
    }

    // Replaces all folders with the parsed result, selects folder 0 for search, rebuilds the
    // pager, then shows the data and hides the loading view.
    private fun readDataQuote(response: QuoteResponseModel) {
        TextOnQuoteDataFactory().readDataQuote(response) {
            mListFolder.clear()
            mListFolder.addAll(it)
            mTextOnFolderQuoteAdapter?.notifyDataSetChanged()

            setListSearch(0)
            initPager(mListFolder)

            toQuoteLayoutNoData.visibility = View.GONE
            toLayoutQuoteLayoutData.visibility = View.VISIBLE
            StickerAppUtils().fadeOutView(toQuoteLayoutLoading)
        }
    }

    // posFolder must be a valid index into mListFolder. Clearing the search text afterwards fires
    // the watcher and brings back the pager.
    private fun setListSearch(posFolder: Int) {
        mListStatus.clear()
        mListStatus.addAll(mListFolder[posFolder].arrayStatus)
        mTextOnSearchStatusQuoteAdapter?.notifyDataSetChanged()
        toQuoteEdtSearch.setText("")
    }

    private fun initPager(list: ArrayList<QuoteFolderModel>) {
        // Keeps up to three pages on each side of the current page alive.
        toPagerQuote.offscreenPageLimit = 3
        // Call back

        val callbackChooseQuote = object : OnChooseQuote {
            override fun onChoose(s: String) {
                chooseQuote(s)
            }

        }

        // Uses the activity's fragment manager, so the context must be a FragmentActivity. The
        // loop adds one page per folder, in folder order, so page index equals folder index.
        val adapter = QuotePageAdapter(
            (context as FragmentActivity).supportFragmentManager
        )
        for (x in list) {
            val itemQuoteFragment = ItemQuoteFragment.newInstance()
            itemQuoteFragment.mOnChooseQuote = callbackChooseQuote
            itemQuoteFragment.addListQuote(x.arrayStatus)
            adapter.addFragment(itemQuoteFragment)
        }
        toPagerQuote.adapter = adapter

        toPagerQuote.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            // Keeps the folder highlight, the folder list scroll and the search list in step with
            // the page that was swiped to.
            override fun onPageSelected(selectPos: Int) {
                // thay doi selected item cho folder
                mTextOnFolderQuoteAdapter?.notifyItemTitle(selectPos)
                toQuoteRvFolder.scrollToPosition(selectPos)
                setListSearch(selectPos)

                // khoa viewpager lai trong khoang thoi gian nhat dinh
                StickerAppUtils().blockViewpager(toPagerQuote, 500)
            }
        })
    }

}
