/*
 * Fetches the home-screen response and then expands each section into concrete image URLs.
 * getDataHome runs the request on the IO scheduler, delivers the result on the Android main thread
 * and registers the subscription in the caller's CompositeDisposable. readDataHome then changes
 * the response in place. It fills link fields for SLIDE_TOP, BANNER and LIST sections from
 * start_link, folder, prefix, index and type_photo, and passes other sections through unchanged.
 * It also increments a persisted Hawk counter under HAWK_USE_HOME_COUNT, while the countHome
 * argument chooses which banner variant is expanded.
 */
package g3.magic.module.homescreen.retrofit.remote

import android.annotation.SuppressLint
import android.util.Log
import com.orhanobut.hawk.Hawk
import g3.magic.module.homescreen.entities.MagicHomeDataModel
import g3.magic.module.homescreen.entities.MagicHomePropertyListBanner
import g3.magic.module.homescreen.entities.MagicHomeResponseModel
import g3.magic.module.homescreen.retrofit.api.MagicHomeDataClient
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class MagicHomeDataFactory {

    @SuppressLint("CheckResult")
    fun getDataHome(
        compositeDisposable: CompositeDisposable,
        urlApi: String,
        parameterName: String,
        onDataSuccess: (data: MagicHomeResponseModel) -> Unit,
        onDataError: (e: Throwable) -> Unit
    ) {

        val response: Single<MagicHomeResponseModel> =
            MagicHomeDataClient
                .getClient(urlApi)
                .getApiDataHomeScreen(parameterName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // Supplying an error handler keeps failures out of RxJava's global error path.
        val disposable =
            response.subscribe({ template ->
                onDataSuccess.invoke(template)
            }, { throwable ->
                onDataError.invoke(throwable)
            })
        // Disposing or clearing the composite cancels the request. If the composite is already
        // disposed, RxJava disposes this subscription at once.
        compositeDisposable.add(disposable)
    }

    /**
     * Mutates the sections of data and hands the same objects to onSuccess. Any exception,
     * including one thrown inside onSuccess, is only logged, and in that case nothing else is
     * called back.
     */
    @SuppressLint("CheckResult")
    fun readDataHome(
        data: MagicHomeResponseModel,
        countHome: Int,
        onSuccess: (dataResponse: ArrayList<MagicHomeDataModel>) -> Unit
    ) {
        try {
            // Sections keep their response order, and unknown types are included unchanged.
            val dataResponse = ArrayList<MagicHomeDataModel>()
            data.data.indices.forEach { parent ->
                when {
                    data.data[parent].type.equals("SLIDE_TOP") -> {
                        // Normalises the folder to end in "/", so "top" becomes "top/".
                        val link_front = checkEndSeparator(data.data[parent].property.folder)
                        // Indices 0 to 3 are used as EN, VI, HI and DE. A list with fewer than
                        // four entries throws, which lands in the catch below.
                        val language = data.data[parent].property.language_support.split(",")

                        // Example: start_link "S/", folder "top", prefix "p", start_index 5,
                        // type_photo ".webp" and i=2 give "S/top/en/p7.webp" for the first
                        // language.
                        for (i in 0 until data.data[parent].property.list_photo.size) {
                            data.data[parent].property.list_photo[i].linkCoverEN =
                                "${data.start_link}$link_front${language[0]}/${data.data[parent].property.prefix}${data.data[parent].property.start_index + i}${data.data[parent].property.type_photo}"
                            data.data[parent].property.list_photo[i].linkCoverVI =
                                "${data.start_link}$link_front${language[1]}/${data.data[parent].property.prefix}${data.data[parent].property.start_index + i}${data.data[parent].property.type_photo}"
                            data.data[parent].property.list_photo[i].linkCoverHI =
                                "${data.start_link}$link_front${language[2]}/${data.data[parent].property.prefix}${data.data[parent].property.start_index + i}${data.data[parent].property.type_photo}"
                            data.data[parent].property.list_photo[i].linkCoverDE =
                                "${data.start_link}$link_front${language[3]}/${data.data[parent].property.prefix}${data.data[parent].property.start_index + i}${data.data[parent].property.type_photo}"
                        }
                    }

                    data.data[parent].type.equals("BANNER") -> {

                        val link_front = checkEndSeparator(data.data[parent].property.folder)
                        val language = data.data[parent].property.language_support.split(",")

                        // Resetting the list stops a repeated call on the same response from
                        // appending duplicate banners.
                        data.data[parent].property.list_banner = arrayListOf()
                        // Rotates through the variants, so countHome 7 with 3 types gives index 1.
                        // An empty list_type throws ArithmeticException.
                        val index = countHome % data.data[parent].property.list_type.size

                        // total_photo is an inclusive upper bound, not a count. For example,
                        // start_index 1 and total_photo 4 produce banners 1 to 4.
                        for (i in data.data[parent].property.list_type[index].start_index until data.data[parent].property.list_type[index].total_photo + 1) {

                            val banner = MagicHomePropertyListBanner()

                            // With several variants, a 1-based variant folder is inserted, so
                            // index 1 yields "S/banner/2/en/p3.png". A single variant omits that
                            // folder.
                            if (data.data[parent].property.list_type.size > 1) {
                                banner.banner_make_link_en =
                                    "${data.start_link}${link_front}${index + 1}/${language[0]}/${data.data[parent].property.prefix}${i}${data.data[parent].property.type_photo}"
                                banner.banner_make_link_vi =
                                    "${data.start_link}${link_front}${index + 1}/${language[1]}/${data.data[parent].property.prefix}${i}${data.data[parent].property.type_photo}"
                                banner.banner_make_link_hi =
                                    "${data.start_link}${link_front}${index + 1}/${language[2]}/${data.data[parent].property.prefix}${i}${data.data[parent].property.type_photo}"
                                banner.banner_make_link_de =
                                    "${data.start_link}${link_front}${index + 1}/${language[3]}/${data.data[parent].property.prefix}${i}${data.data[parent].property.type_photo}"
                            } else {
                                banner.banner_make_link_en =
                                    "${data.start_link}${link_front}${language[0]}/${data.data[parent].property.prefix}${i}${data.data[parent].property.type_photo}"
                                banner.banner_make_link_vi =
                                    "${data.start_link}${link_front}${language[1]}/${data.data[parent].property.prefix}${i}${data.data[parent].property.type_photo}"
                                banner.banner_make_link_hi =
                                    "${data.start_link}${link_front}${language[2]}/${data.data[parent].property.prefix}${i}${data.data[parent].property.type_photo}"
                                banner.banner_make_link_de =
                                    "${data.start_link}${link_front}${language[3]}/${data.data[parent].property.prefix}${i}${data.data[parent].property.type_photo}"
                            }

                            data.data[parent].property.list_banner.add(banner)
                        }
                    }

                    data.data[parent].type.equals("LIST") -> {

                        val link_front = checkEndSeparator(data.data[parent].property.folder)

                        for (i in 0 until data.data[parent].property.list_photo.size) {

                            // cate counts only when it parses as an Int: "12" is kept, while "abc"
                            // or "" become "".
                            val cate =
                                if (data.data[parent].property.list_photo[i].cate.intOrString()) {
                                    data.data[parent].property.list_photo[i].cate
                                } else ""

                            // order is the 1-based position. Only the presence of cate matters
                            // here, since its value never enters these paths.
                            val order = if (cate.isNotEmpty()) "${i + 1}" else ""
                            val at = if (cate.isNotEmpty()) "${order}/" else ""

                            // Without start_link_over, the response's start_link is the base. With
                            // cate "3" at i=0, the path is "S/list/1/1p.jpg". Without cate, it is
                            // "S/list/p" plus (start_index + i) plus type_photo.
                            if (data.data[parent].property.start_link_over.isEmpty()) {
                                if (at.isEmpty()) {
                                    data.data[parent].property.list_photo[i].linkCoverForList =
                                        "${data.start_link}$link_front${data.data[parent].property.prefix}${data.data[parent].property.start_index + i}${data.data[parent].property.type_photo}"

                                } else {
                                    data.data[parent].property.list_photo[i].linkCoverForList =
                                        "${data.start_link}$link_front${at}${order}${data.data[parent].property.prefix}${data.data[parent].property.type_photo}"
                                }
                            } else {

                                // When funtion contains "STORY_", the raw cate is used even if it
                                // is not numeric. For example, cate "a" at i=1 gives name_at "a2"
                                // and the path "O/list/a2/a2p.jpg".
                                val hash = data.data[parent].property.funtion
                                if (checkCollageStory(hash)){
                                    val name_at = "${data.data[parent].property.list_photo[i].cate}${i + 1}"
                                    data.data[parent].property.list_photo[i].linkCoverForList =
                                        "${data.data[parent].property.start_link_over}$link_front$name_at/$name_at${data.data[parent].property.prefix}${data.data[parent].property.type_photo}"
                                }
                                else if (at.isEmpty()) {
                                    data.data[parent].property.list_photo[i].linkCoverForList =
                                        "${data.data[parent].property.start_link_over}$link_front${data.data[parent].property.prefix}${data.data[parent].property.start_index + i}${data.data[parent].property.type_photo}"
                                } else {
                                    data.data[parent].property.list_photo[i].linkCoverForList =
                                        "${data.data[parent].property.start_link_over}$link_front${at}${order}${data.data[parent].property.prefix}${data.data[parent].property.type_photo}"
                                }
                            }
                        }
                    }
                }
                // Every section is added, whether or not its type matched a branch.
                dataResponse.add(data.data[parent])
            }

            /// KEY_LANGUAGE_SUPPORT = 0: EN, 1: VI, 2: HI, 3 DE
            Hawk.put(
                "HAWK_USE_HOME_COUNT",
                Hawk.get("HAWK_USE_HOME_COUNT", 0) + 1
            )

            onSuccess.invoke(dataResponse)

        } catch (e: Exception) {
            // Failures stop here with only a log line, and neither callback is invoked.
            Log.e("TAG", " Exception $e")
        }
    }

    /**
     * Case-sensitive substring test, so "MY_STORY_X" matches and "story_" does not.
     */
    fun checkCollageStory(parent: String): Boolean{
        return parent.contains("STORY_")
    }

    /**
     * "a" becomes "a/", "a/" stays unchanged, and "" becomes "/".
     */
    fun checkEndSeparator(str: String): String {
        return if (!str.endsWith("/")) {
            "$str/"
        } else
            str
    }

    /**
     * True only for a whole-string Int: "-5" passes, while " 5" and values beyond the Int range
     * fail.
     */
    fun String.intOrString() = this.toIntOrNull() != null
}
