/*
 * Reads the region hierarchy from the JSON asset geo.txt once, in a static initializer, and turns
 * it into lookup tables: id to name across all levels, and name to id kept separately for
 * provinces, cities and counties. loadGeoData reads and parses the asset. buildGeoMaps walks three
 * nesting levels (top entries, their childs, and those childs' childs) to fill the tables and to
 * build a BaseGeo tree whose nodes carry their parent's id. The getters read the static tables and
 * return an empty string when loading failed or the key is absent. getProvinceGeos instead
 * re-reads the asset on each call and reshapes a fresh tree for display.
 */
package com.dornemex.mobile.healthmanagement.utils;

import android.util.Log;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.model.response.geo.BaseGeo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 加载Geo Assets文件的工具类 .
 */
public class GeoUtils {
    private static List<Map<String, Object>> geos; // 所有地区的数据
    /**
     * Stays null if loading or building fails, which every getter below turns into an empty
     * string.
     */
    private static Map<String, String> geoNameById; // 所有地区根据ID查对应的名称，ID-NAME
    private static Map<String, String> provinceById; // 所有省份根据Name查对应的ID,name-ID
    /**
     * Province nodes hold their city nodes, which are the very objects listed in citys, and those
     * hold their county nodes.
     */
    private static List<BaseGeo> provices; // 所有的省份Bean,包含省市县，结构为BaseGeo树
    private static Map<String, String> cityById; // 所有城市根据Name查对应的ID,name-ID
    /**
     * City nodes from every province, in file order.
     */
    private static List<BaseGeo> citys;
    private static Map<String, String> countyById; // 所有县根据Name查对应的ID,name-ID

    static {
        try {
            // Any exception thrown while building is caught below and printed, so the class still
            // initializes and the tables stay null.
            geos = loadGeoData();

            // Skips building when the asset could not be read or held no entries.
            if (geos != null && geos.size() > 0) {
                //加载geo数据
                if (geos != null && geos.size() > 0) {
                    //类似于中国的树型结构BaseGeo
                    Map<String, Object> mapGeos = buildGeoMaps(geos);
                    // These key strings must match the ones written at the end of buildGeoMaps; a
                    // mismatch leaves the field null.
                    geoNameById = (Map<String, String>) mapGeos.get("geos");
                    provinceById = (Map<String, String>) mapGeos.get("geoProvinces");
                    provices = (List<BaseGeo>) mapGeos.get("geoProvinceBeans");
                    cityById = (Map<String, String>) mapGeos.get("geoCitys");
                    citys = (List<BaseGeo>) mapGeos.get("geoCityBeans");
                    countyById = (Map<String, String>) mapGeos.get("geoCountys");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载 geo.txt .
     */
    public static List<Map<String, Object>> loadGeoData() {
        InputStream is;
        // Replaced only by a successful parse, so any failure returns this empty list rather than
        // null.
        List<Map<String, Object>> datas = new ArrayList<>();
        try {
            //加载asset geo文件
            is = HealthMgmtApplication.getInstance().getResources().getAssets().open("geo.txt");
            // Copies the stream in 512-byte chunks until read returns -1 at end of stream.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[512];
            int len;
            while ((len = is.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, len);
            }
            byteArrayOutputStream.close();
            is.close();
            // Decoded with the platform default charset.
            String geosStr = byteArrayOutputStream.toString();
            Log.i(GeoUtils.class.getSimpleName(), geosStr);
            // The text must start with [ so parseJson parses each element into a HashMap; nested
            // objects and arrays come back as Gson's generic maps and lists, which the casts in
            // buildGeoMaps depend on. If the text is a single object, the cast to List fails here
            // and the exception is caught.
            datas = (List<Map<String, Object>>) JsonUtils.parseJson(geosStr, HashMap.class);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return datas;
    }

    /**
     * <pre>
     * 构建地区数据，数据返回类型如下
     * geos
     * <id,name>
     * geoProvinces
     * <provice,id>
     * geoProvinceBeans
     * <provice>
     * geoCitys
     * <city,id>
     * geoCityBeans
     * <city>
     * geoCountys
     * <county,id>
     * </pre>
     */
    private static Map<String, Object> buildGeoMaps(List<Map<String, Object>> geoDatas) {
        Map<String, Object> result = new HashMap<>();
        Map<String, String> geos = new HashMap<>();
        Map<String, String> geoProvinces = new HashMap<>();
        List<BaseGeo> geoProvinceBeans = new ArrayList<>();
        Map<String, String> geoCitys = new HashMap<>();
        List<BaseGeo> geoCityBeans = new ArrayList<>();
        Map<String, String> geoCountys = new HashMap<>();
        if (geoDatas != null && geoDatas.size() > 0) {
            // Each top entry is a province; its childs are cities and theirs are counties, and any
            // deeper levels are ignored.
            for (Map<String, Object> _geor : geoDatas) {
                BaseGeo bgr = new BaseGeo();
                // Ids and names must be JSON strings: a numeric id would be parsed as a Double and
                // this cast would throw.
                bgr.setGeoId((String) _geor.get("id"));
                bgr.setGeoName((String) _geor.get("name"));
                bgr.setGeoTypeId(BaseGeo.GeoType.PROVINCE);
                // 城市
                if (_geor.containsKey("childs")) {
                    List<BaseGeo> citys = new ArrayList<>();
                    // When the childs key is present but its list is null or empty, the province
                    // still gets an empty child list.
                    List<Map<String, Object>> childs = (List<Map<String, Object>>) _geor.get("childs");
                    if (childs != null && childs.size() > 0) {
                        for (Map<String, Object> _city : childs) {
                            BaseGeo cgr = new BaseGeo();
                            //这里注意父级ID
                            cgr.setPareantGeoId((String) _geor.get("id"));
                            // The same city object goes into the province's child list and into
                            // geoCityBeans, so later edits to one show in the other.
                            cgr.setGeoId((String) _city.get("id"));
                            cgr.setGeoName((String) _city.get("name"));
                            cgr.setGeoTypeId(BaseGeo.GeoType.CITY);
                            // 县
                            if (_city.containsKey("childs")) {
                                List<BaseGeo> countys = new ArrayList<>();
                                List<Map<String, Object>> childss = (List<Map<String, Object>>) _city.get("childs");
                                if (childss != null && childss.size() > 0) {
                                    for (Map<String, Object> _county : childss) {
                                        BaseGeo dgr = new BaseGeo();
                                        //县的ID设置这里注意父级ID
                                        dgr.setPareantGeoId((String) _city.get("id"));
                                        dgr.setGeoId((String) _county.get("id"));
                                        dgr.setGeoName((String) _county.get("name"));
                                        dgr.setGeoTypeId(BaseGeo.GeoType.COUNTRY);
                                        // In the name-to-id tables a repeated name keeps the id of
                                        // the last entry processed. Example: two cities both named
                                        // X with ids 1 and 2, in that order, leave getCityId("X")
                                        // returning 2.
                                        countys.add(dgr);
                                        // 把县添加到所有地区的ID-NAME哈希MAP
                                        geos.put((String) _county.get("id"), (String) _county.get("name"));
                                        // 把县添加到所有县的NAME-ID
                                        geoCountys.put((String) _county.get("name"), (String) _county.get("id"));
                                    }
                                }
                                //添加这个城市的县列表，这里特别注意子节点记录
                                cgr.setChildGeos(countys);
                            }
                            //添加所有城市列表
                            citys.add(cgr);
                            // 把市添加到所有地区的ID-NAME哈希MAP
                            geos.put((String) _city.get("id"), (String) _city.get("name"));
                            // 把市添加到所有市的NAME-ID
                            geoCitys.put((String) _city.get("name"), (String) _city.get("id"));
                            // 所有市BEAN
                            geoCityBeans.add(cgr);
                        }
                    }

                    //添加市的List
                    bgr.setChildGeos(citys);
                }
                // 把省添加到所有地区的ID-NAME哈希MAP
                geos.put((String) _geor.get("id"), (String) _geor.get("name"));
                // 把省添加到所有省份的NAME-ID
                geoProvinces.put((String) _geor.get("name"), (String) _geor.get("id"));
                // In the id-to-name table each province is stored after its children, so if an id
                // repeats across levels the entry written last, often the province, wins.
                geoProvinceBeans.add(bgr);
            }
        }
        result.put("geos", geos);
        result.put("geoProvinces", geoProvinces);
        result.put("geoProvinceBeans", geoProvinceBeans);
        result.put("geoCitys", geoCitys);
        result.put("geoCityBeans", geoCityBeans);
        result.put("geoCountys", geoCountys);
        return result;
    }

    /**
     * Looks up by the exact name as written in the file; names trimmed by getProvinceGeos may not
     * match these keys. Returns an empty string when the table is missing, empty or lacks the
     * name.
     */
    public static String getProvinceId(String provinceName) {
        if (provinceById != null && provinceById.size() > 0) {
            if (provinceById.containsKey(provinceName)) {
                return provinceById.get(provinceName);
            }
        }
        return "";
    }

    public static String getCityId(String cityName) {
        if (cityById != null && cityById.size() > 0) {
            if (cityById.containsKey(cityName)) {
                return cityById.get(cityName);
            }
        }
        return "";
    }

    public static String getCountyId(String countyName) {
        if (countyById != null && countyById.size() > 0) {
            if (countyById.containsKey(countyName)) {
                return countyById.get(countyName);
            }
        }
        return "";
    }

    /**
     * .
     * 根据地区ID获取地区名称
     *
     * @param geoId 地区ID
     * @return 地区名称
     */
    public static String getGeoName(String geoId) {
        // Searches province, city and county ids together in one table.
        if (geoNameById != null && geoNameById.size() > 0) {
            if (geoNameById.containsKey(geoId)) {
                return geoNameById.get(geoId);
            }
        }
        return "";
    }

    /**
     * 返回所有省份，结构为树型
     * 省市直接加入父级ID.
     */
    public synchronized static List<BaseGeo> getProvinceGeos() {
        // Shadows the static field, so each call builds a new tree and the edits below never
        // change the cached tables.
        List<BaseGeo> provices = new ArrayList<>();
        try {
            // The method is synchronized, so concurrent callers read and build one at a time, each
            // getting its own tree.
            List<Map<String, Object>> geos = loadGeoData();
            if (geos != null && geos.size() > 0) {
                Map<String, Object> mapGeos = buildGeoMaps(geos);
                provices = (List<BaseGeo>) mapGeos.get("geoProvinceBeans");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (provices != null) {
            for (BaseGeo geo : provices) {
                // Removes every 省 and 市 character from the province name, e.g. 广东省 becomes 广东 and
                // 北京市 becomes 北京; a null name would throw here.
                geo.setGeoName(geo.getGeoName().replace("省", ""));
                geo.setGeoName(geo.getGeoName().replace("市", ""));
                List<BaseGeo> childs = geo.getChildGeos();

                if (childs != null && childs.size() > 0) {

                    // Added only when the province already has children, with an empty id and the
                    // province as its parent.
                    BaseGeo _geo = new BaseGeo();
                    _geo.setGeoName("不限");
                    _geo.setGeoId("");
                    _geo.setPareantGeoId(geo.getGeoId());
                    childs.add(0, _geo);

                    if (childs != null && childs.size() > 0) {
                        for (BaseGeo city : childs) {
                            // Strips 市 from every child, the placeholder included; a null city
                            // name would throw here.
                            city.setGeoName(city.getGeoName().replace("市", ""));
                        }
                    }
                }

                // Runs after the trimming, so it matches full or trimmed names. For these two
                // provinces the city level is dropped, and the children become a placeholder
                // followed by every county of every city, in order.
                if (geo.getGeoName().indexOf("北京") != -1 || geo.getGeoName().indexOf("上海") != -1) {
                    List<BaseGeo> _geos = geo.getChildGeos();
                    // A new placeholder is needed because this list replaces the one that held the
                    // earlier placeholder.
                    List<BaseGeo> _tempGeos = new ArrayList<>();

                    BaseGeo _temp = new BaseGeo();
                    _temp.setGeoName("不限");
                    _temp.setGeoId("");
                    _temp.setPareantGeoId(geo.getGeoId());
                    _tempGeos.add(0, _temp);

                    if (_geos != null && _geos.size() > 0) {
                        for (BaseGeo _geo : _geos) {
                            List<BaseGeo> _childs = _geo.getChildGeos();
                            if (_childs != null && _childs.size() > 0) {
                                for (BaseGeo county : _childs) {
                                    // Counties are re-parented to the province, since their city
                                    // no longer sits between them: a county with parent C under
                                    // province P now has parent P.
                                    county.setPareantGeoId(geo.getGeoId());
                                    _tempGeos.add(county);
                                }
                            }
                        }
                    }
                    geo.setChildGeos(_tempGeos);
                }
            }
        }
        // Holds the empty list from above when reading or building failed.
        return provices;
    }
}
