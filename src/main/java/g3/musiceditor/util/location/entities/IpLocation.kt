package g3.musiceditor.util.location.entities

import com.google.gson.annotations.SerializedName

/**
 * The api.iplocation.net answer to "?cmd=ip-country&ip=...": only the ISO country code is read.
 */
class IpLocation(
    @SerializedName("country_code2")
    val countryCode2: String?
)
