/*
 * Builds an Element tree from an XmlPullParser. Each start tag becomes an Element that carries its
 * tag name and attributes and is pushed on a stack. Each end tag pops one Element and appends it
 * to the children of the Element below it. The first pop that leaves the stack empty is the root
 * and is returned. parse substitutes an empty Element when parsing fails or no root closes, so
 * callers always receive a non-null tree.
 */
package unnamed

import com.tuya.smart.theme.dynamic.resource.bean.Attribute
import com.tuya.smart.theme.dynamic.resource.bean.Element
import java.io.IOException
import java.util.Stack
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

object ThemeXmlParser {

    fun parse(xmlPullParser: XmlPullParser): Element {
        val defaultElement = Element()
        var element = parseElements(xmlPullParser)
        if (element == null) {
            element = defaultElement
        }
        ThemeLogger.log("XmlParser THE FINAL DATA-> $element")
        return element
    }

    private fun parseElements(parser: XmlPullParser): Element? {
        val stack = Stack<Element>()
        // Starts from the parser's current event, so the parser must still be positioned at or
        // before the root start tag.
        var eventType = parser.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            try {
                when (eventType) {
                    XmlPullParser.START_DOCUMENT -> {}
                    XmlPullParser.START_TAG      -> {
                        ThemeLogger.log("XmlParser START_TAG ->  ${parser.name}")
                        val element = Element()
                        readAttributes(parser, element)
                        stack.push(element)
                    }
                    XmlPullParser.END_TAG -> {
                        ThemeLogger.log("XmlParser END_TAG -> ${parser.name}")
                        val finished = stack.pop()
                        if (stack.empty()) {
                            return finished
                        } else {
                            stack.peek()?.apply {
                                // The children array is rebuilt with the finished child added at
                                // the end, which keeps the children in document order.
                                setChildren(children.toMutableList().apply { add(finished) }.toTypedArray())
                            }
                        }
                    }
                }
                eventType = parser.next()
            } catch (e: XmlPullParserException) {
                // Any parse or read error discards the partial tree and returns null, which parse
                // then replaces with an empty Element.
                e.printStackTrace()
                return null
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }
        }
        // Reached when the document ends without the root element closing.
        return null
    }

    private fun readAttributes(parser: XmlPullParser, element: Element) {
        element.tag = parser.name
        val attrList = mutableListOf<Attribute>()
        for (i in 0 until parser.attributeCount) {
            val ns    = parser.getAttributeNamespace(i)
            val name  = parser.getAttributeName(i)
            val value = parser.getAttributeValue(i)
            val type  = parser.getAttributeType(i)
            // Attributes keep the parser's index order; the namespace, name, value and type come
            // straight from the parser.
            attrList.add(i, Attribute(ns, null, name, value, type))
        }
        element.setAttributes(attrList.toTypedArray())
    }
}
