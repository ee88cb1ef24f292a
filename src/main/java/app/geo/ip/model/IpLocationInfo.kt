package app.geo.ip.model

/**
 * The location of the device's IP that the geo server answers (CityApi.getIpInfo): its area code,
 * city and district, its coordinates, and the time until which the answer holds.
 */
class IpLocationInfo {
    var adcode: String = ""
    var city: String = ""
    var district: String = ""
    var latLng: LatLng = LatLng()
    var invTimeMillis: Long = 0L

    class LatLng {
        var latitude: Double = 0.0
        var longitude: Double = 0.0
    }
}
