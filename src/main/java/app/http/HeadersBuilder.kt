/*
 * Keeps headers in one list that alternates name and value, so names sit at even indexes; add
 * checks both before handing them to HeaderValidator.addLenient.
 */
package app.http

import app.mlkit.logging.HeaderValidator

class HeadersBuilder {
    val namesAndValues: ArrayList<String> = ArrayList(20)

    fun add(name: String, value: String) {
        HeaderValidator.checkName(name)
        HeaderValidator.checkValue(value, name)

        HeaderValidator.addLenient(this, name, value)
    }

    fun build(): Headers {
        return Headers(namesAndValues.toTypedArray())
    }

    fun removeAll(name: String) {
        var i = 0
        while (i < namesAndValues.size) {
            if (name.equals(namesAndValues[i], ignoreCase = true)) {
                namesAndValues.removeAt(i) // name
                namesAndValues.removeAt(i) // value
                // Step back so the pair that slid into index i is checked too: removing "a" from
                // [a,1,b,2] leaves [b,2], and i returns to 0.
                i -= 2
            }
            i += 2
        }
    }
}
