// Stand-in for Province (cn.qqtheme.framework): a province read with Gson from city.json; our
// code only keeps the parsed objects.
package cn.qqtheme.framework.entity;

public class Province {
}
