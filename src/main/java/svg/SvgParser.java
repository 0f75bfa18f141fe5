/*
 * Turns either full SVG markup or a bare path-data string into an SvgInfo that holds path strings,
 * a base width and height, and optionally a viewBox. Markup is parsed into a DOM and queried with
 * XPath for the root viewBox, width, height and style, and then for every path d attribute. A bare
 * string is used directly. The regex patterns compiled by the constructor are the only state kept
 * between calls, and isValidPathData uses them to decide whether paths are kept or replaced by the
 * fallback.
 */
package svg;

import android.graphics.RectF;
import android.text.TextUtils;

import de.brilevel.simdashboard.util.svg.SvgInfo;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class SvgParser {
    /**
     * Matches any character that is not a path command letter, a digit, minus, comma, dot or
     * whitespace, so a letter such as x anywhere makes the path invalid.
     */
    private Pattern invalidCharPattern = null;
    private Pattern invalidCommandPattern = null;
    private Pattern leadingNumberPattern = null;
    private Pattern trailingSeparatorPattern = null;

    public SvgParser() {
        // pre-compile the regex patterns
        this.compilePatterns();
    }

    /** Pre-compile the regex patterns */
    private void compilePatterns() {
        // If a compile throws, the exception is swallowed and that field and every later one stay
        // null, which makes isValidPathData accept every input.
        try {
            // Keep these simple but effective patterns for malformed SVG checks
            invalidCharPattern = Pattern.compile("[^MmZzLlHhVvCcSsQqTtAa0-9-,.\\s]"); // Invalid characters
            // Z and z are left out of the first position, so a close command may be followed
            // straight by the next command, as in "zM", while "Lz" with no coordinates between is
            // rejected.
            invalidCommandPattern = Pattern.compile("[a-yA-Y][a-zA-Z]"); // Invalid command patterns (like LL)
            // Anchored with ^, so only the first character is tested: "10 10 L5 5" is rejected and
            // "M10 10" passes.
            leadingNumberPattern = Pattern.compile("^[0-9-,.]"); // Starts with number instead of command
            // Together with find, the leading .* makes this a test of the last character: "M10,10
            // L5," fails.
            trailingSeparatorPattern = Pattern.compile(".*[-,.]$"); // Ends with separator

        } catch (Exception ignored){}
    }

    /** Check for malformed substrings in path data */
    private boolean isValidPathData(String path) {
        if (invalidCharPattern == null || invalidCommandPattern == null || leadingNumberPattern == null || trailingSeparatorPattern == null)
            return true; // pass through if patterns compilation failed

        boolean invalidChar = invalidCharPattern.matcher(path).find();
        boolean invalidCommand = invalidCommandPattern.matcher(path).find();
        boolean leadingNumber = leadingNumberPattern.matcher(path).find();
        boolean trailingSeparator = trailingSeparatorPattern.matcher(path).find();

        // Valid only when no pattern matched: "M10,10 L20,20" passes, "10,10" fails the leading
        // check, and an empty string matches nothing and so counts as valid.
        return !invalidChar && !invalidCommand && !leadingNumber && !trailingSeparator;
    }

    /**
     * fallback is stored as given and never validated; defaultWidth and defaultHeight seed the
     * base size.
     */
    public SvgInfo parseSvg(String svgMaybe, int defaultWidth, int defaultHeight, String fallback, boolean isCalculateViewBox){
        // Collapses every whitespace run, newlines included, to one space and trims, so a bare
        // path is stored in this collapsed form; a null input throws NullPointerException here.
        svgMaybe = svgMaybe.replaceAll("\\s+", " ").trim();
        SvgInfo svgInfo = new SvgInfo();
        if(svgMaybe.contains("<svg")){
            try{
                //Build document-
                DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
                DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
                // Malformed markup throws SAXException, which leads to the fallback result in the
                // catch below.
                Document document = dBuilder.parse(new InputSource(new StringReader(svgMaybe)));

                //Create XPath
                XPath xpath = XPathFactory.newInstance().newXPath();

                //Get viewbox
                XPathExpression expr = xpath.compile("/svg/@viewBox");
                // An absent attribute converts to an empty string, so a missing viewBox skips this
                // block.
                String viewboxVals = (String)expr.evaluate(document, XPathConstants.STRING);
                if(!TextUtils.isEmpty(viewboxVals)){
                    // The whitespace split wins: "0 0 24 24" gives four space tokens, while
                    // "0,0,24,24" gives one space token and four comma tokens.
                    String[] spaceVals = viewboxVals.trim().split("\\s+");
                    String[] commaVals = viewboxVals.trim().split(",");
                    float[] viewBox = new float[4];
                    try{
                        if(spaceVals.length == 4)
                            for(int i=0; i<4; i++) viewBox[i] = Float.valueOf(spaceVals[i]);
                        else if(commaVals.length == 4) for(int i=0; i<4; i++) viewBox[i] = Float.valueOf(commaVals[i]);
                    }
                    catch (NumberFormatException e){viewBox = null;}
                    // A token that isn't a number, as in "0 0 a 24", turns the array into null
                    // before it is stored.
                    svgInfo.setViewBoxVals(viewBox);
                }
                // Defaults go in first, so the lookups below only need to overwrite them.
                svgInfo.setBaseWidth(defaultWidth);
                svgInfo.setBaseHeight(defaultHeight);

                //Get overwrite dimensions
                expr = xpath.compile("/svg/@width");
                String dimension = (String)expr.evaluate(document, XPathConstants.STRING);
                // A value such as "100px" or "50%" fails Float.valueOf and the default is
                // restored, while "100" becomes 100.
                if(!TextUtils.isEmpty(dimension)){
                    try {
                        svgInfo.setBaseWidth(Float.valueOf(dimension));
                    }catch (NumberFormatException ignored){svgInfo.setBaseWidth(defaultWidth);}
                }
                expr = xpath.compile("/svg/@height");
                dimension = (String)expr.evaluate(document, XPathConstants.STRING);
                if(!TextUtils.isEmpty(dimension)){
                    try {
                        svgInfo.setBaseHeight(Float.valueOf(dimension));
                    }catch (NumberFormatException ignored){svgInfo.setBaseHeight(defaultHeight);}
                }
                expr = xpath.compile("/svg/@style");
                dimension = (String)expr.evaluate(document, XPathConstants.STRING);
                // Style declarations are applied after the attributes, so "width:32;height:16"
                // overrides width="100"; the loop stops once both are set.
                boolean widthset = false;
                boolean heightset = false;
                if(!TextUtils.isEmpty(dimension)){
                    String[] styleVars = dimension.trim().split(";");
                    int i=0;
                    while (i<styleVars.length && (!widthset || !heightset)){
                        // Entries without exactly one colon, or with values such as "32px", are
                        // skipped and leave the earlier size in place.
                        String[] keyValues = styleVars[i].trim().split(":");
                        if(keyValues.length == 2){
                            switch (keyValues[0].trim().toLowerCase()){
                                case "width":
                                    try {
                                        svgInfo.setBaseWidth(Float.valueOf(keyValues[1].trim()));
                                        widthset = true;
                                    }catch (NumberFormatException ignored){}
                                    break;
                                case "height":
                                    try {
                                        svgInfo.setBaseHeight(Float.valueOf(keyValues[1].trim()));
                                        heightset = true;
                                    }catch (NumberFormatException ignored){}
                                    break;
                            }
                        }
                        i++;
                    }
                }

                //Create tags
                List<String> tags = new ArrayList<>();
                expr = xpath.compile("//path/@d");
                NodeList pathDefs = (NodeList)expr.evaluate(document, XPathConstants.NODESET);
                for (int i = 0; i < pathDefs.getLength(); i++) {
                    String tag = pathDefs.item(i).getNodeValue();
                    // One malformed path discards every path gathered so far, so the result holds
                    // either all markup paths or none.
                    if(!isValidPathData(tag)){ // Check for malformed data
                        tags.clear();
                        break;
                    }
                    tags.add(tag);
                }

                // No path elements, or a rejected one, leaves the fallback as the only tag.
                if(tags.size() == 0) tags.add(fallback);
                svgInfo.setTags(tags);
            }
            //On error use the fallback value-
            catch (ParserConfigurationException | IOException | SAXException | XPathExpressionException e) {
                // Any parse or XPath failure sets the fallback tag and a 24 by 24 base size,
                // whatever defaults were passed in.
                svgInfo.setTags(Arrays.asList(fallback));
                svgInfo.setBaseWidth(24);
                svgInfo.setBaseHeight(24);
            }
        }
        else{
            // The raw string is kept only if it passes isValidPathData; the base size always comes
            // from the defaults here.
            svgInfo.setTags(Arrays.asList(isValidPathData(svgMaybe) ? svgMaybe : fallback));
            svgInfo.setBaseWidth(defaultWidth);
            svgInfo.setBaseHeight(defaultHeight);
        }
        //Calculate viewbox if it does not exist
        if(!svgInfo.hasViewBox() && isCalculateViewBox){
            // RectF.union adopts the first non-empty path bounds into this empty rectangle and
            // then grows it to cover each further one, while empty bounds change nothing.
            RectF boundingRect = new RectF(0,0,0,0);
            //Get the bounding box for all path tags
            for(String path : (List<String>) svgInfo.getTags())
                boundingRect.union(SvgPathBounds.computeBounds(path));
            // For "M10 10 L20 5" the rectangle is left 0, top 0, right 20, bottom 10, since
            // computed bounds start at the origin.
            svgInfo.setViewBoxRect(boundingRect);
        }
        return svgInfo;
    }
}
