/*
 * Gson model for a detection result: a list of responses, each holding four corners (x0,y0)
 * through (x3,y3). isDetectedCoordinatesFullScreen looks only at the first response. It checks
 * whether that response's corners lie exactly on the edges of a width-by-height frame.
 */
package com.ralvalin.quick_scan.mvvm.model.objects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import yd.n_2;

public final class DocumentCoordinates {

    /**
     * Read from the JSON key "response". It starts empty, but setResponse can replace it with
     * null.
     */
    @SerializedName("response")
    private List<Response> response = new ArrayList();

    // Without a first response the coordinates count as full screen
    public final boolean isDetectedCoordinatesFullScreen(int width, int height) {
        // Full screen means the corners are exactly (0,0), (width,0), (0,height) and
        // (width,height). Example with 1080 by 1920: x0=0, y0=0, x1=1080, y1=0, x2=0, y2=1920,
        // x3=1080, y3=1920 gives true, while x1=1079 or any null corner gives false. A null list
        // also gives true.
        boolean fullScreen = true;
        List<Response> responses = this.getResponse();
        if (responses != null) {
            Response first = (Response) n_2.W0(0, responses);
            if (first != null) {
                Integer value = first.getX0();
                // Each null check comes before ==, because comparing an Integer with an int
                // literal unboxes it, and unboxing null would throw a NullPointerException.
                if (value != null && value == 0) {
                    value = first.getY0();
                    if (value != null && value == 0) {
                        value = first.getX1();
                        if (value != null && value == width) {
                            value = first.getY1();
                            if (value != null && value == 0) {
                                value = first.getX2();
                                if (value != null && value == 0) {
                                    value = first.getY2();
                                    if (value != null && value == height) {
                                        value = first.getX3();
                                        if (value != null && value == width) {
                                            value = first.getY3();
                                            if (value != null && value == height) {
                                                return fullScreen;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Reached on the first coordinate that is null or does not match.
                fullScreen = false;
            }
        }
        return fullScreen;
    }

    @Override
    public String toString() {
        return "LooseResponseFromJni(response=" + this.response + ")";
    }

    public final List<Response> getResponse() {
        return this.response;
    }

    public final void setResponse(List<Response> response) {
        this.response = response;
    }

    /**
     * One detected quadrilateral. Every coordinate is a nullable Integer, so a key missing from
     * the JSON stays null rather than becoming 0.
     */
    public static final class Response implements Serializable {
        @SerializedName("x0")
        private Integer x0;
        @SerializedName("x1")
        private Integer x1;
        @SerializedName("x2")
        private Integer x2;
        @SerializedName("x3")
        private Integer x3;
        @SerializedName("y0")
        private Integer y0;
        @SerializedName("y1")
        private Integer y1;
        @SerializedName("y2")
        private Integer y2;
        @SerializedName("y3")
        private Integer y3;

        public final Integer getX0() {
            return this.x0;
        }

        public final void setX0(Integer x0) {
            this.x0 = x0;
        }

        public final Integer getX1() {
            return this.x1;
        }

        public final void setX1(Integer x1) {
            this.x1 = x1;
        }

        public final Integer getX2() {
            return this.x2;
        }

        public final void setX2(Integer x2) {
            this.x2 = x2;
        }

        public final Integer getX3() {
            return this.x3;
        }

        public final void setX3(Integer x3) {
            this.x3 = x3;
        }

        public final Integer getY0() {
            return this.y0;
        }

        public final void setY0(Integer y0) {
            this.y0 = y0;
        }

        public final Integer getY1() {
            return this.y1;
        }

        public final void setY1(Integer y1) {
            this.y1 = y1;
        }

        public final Integer getY2() {
            return this.y2;
        }

        public final void setY2(Integer y2) {
            this.y2 = y2;
        }

        public final Integer getY3() {
            return this.y3;
        }

        public final void setY3(Integer y3) {
            this.y3 = y3;
        }

        @Override
        public String toString() {
            Integer x0 = this.x0;
            Integer x1 = this.x1;
            Integer x2 = this.x2;
            Integer x3 = this.x3;
            Integer y0 = this.y0;
            Integer y1 = this.y1;
            Integer y2 = this.y2;
            Integer y3 = this.y3;
            return "Response(x0=" + x0 + ", x1=" + x1 + ", x2=" + x2 + ", x3=" + x3 + ", y0=" + y0 + ", y1=" + y1 + ", y2=" + y2 + ", y3=" + y3 + ")";
        }
    }
}
