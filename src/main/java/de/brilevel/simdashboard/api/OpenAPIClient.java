package de.brilevel.simdashboard.api;

import B3.c_2;
import B3.e_2;
import B3.f_2;
import B3.o_2;
import B3.s_2;
import B3.t_2;
import B3.w_2;

import de.brilevel.simdashboard.api.objects.Design;
import de.brilevel.simdashboard.api.objects.Designs;
import de.brilevel.simdashboard.api.objects.NotifyPurchasesResult;
import de.brilevel.simdashboard.api.objects.Tags;

import i3.D_2;

import java.util.ArrayList;

import z3.b_2;

/**
 * Purchase calls send the same app, dev, locale, skus[] and tokens[] fields as
 * AuthenticatedAPIClient.
 */
public interface OpenAPIClient {
    @e_2
    @o_2("v2/purchased")
    b_2<NotifyPurchasesResult> notifyPurchases(@c_2("app") Integer app, @c_2("dev") String dev
            , @c_2("locale") String locale,
                                               @c_2("skus[]") ArrayList<String> skus, @c_2("tokens[]") ArrayList<String> tokens);


    /**
     * The query is sent as "text".
     */
    @f_2("v2/searchdesign")
    b_2<Designs> searchDesigns(@t_2("text") String searchQuery);

    /**
     * id and versioncode fill the path segments. id is Long here but a String in getCustomDesign.
     */
    @w_2
    @e_2
    @o_2("v2/download/{id}/{versioncode}")
    b_2<D_2> downloadDesign(
            @s_2(value = "id", encoded = true) Long id,
            @s_2(value = "versioncode", encoded = true) Integer version
            , @c_2("app") Integer app, @c_2("game") Integer game
            , @c_2("dev") String dev, @c_2("locale") String locale,
            @c_2("skus[]") ArrayList<String> skus, @c_2("tokens[]") ArrayList<String> tokens);

    /**
     * page, get_prevs and order are primitives, so they are always sent. selected_tags uses the
     * same field name as getTags.
     */
    @e_2
    @o_2("v2/designswtags")
    b_2<Designs> getCustomDesigns(
            @c_2("page") int page
            , @c_2("get_prevs") boolean getPrevs
            , @c_2("selected_tags") String selectedTags
            , @c_2("app") Integer app
            , @c_2("game") Integer game
            , @c_2("dev") String dev
            , @c_2("locale") String locale
            , @c_2("order") int order
    );

    @f_2("v2/design/{id}")
    b_2<Design> getCustomDesign(@s_2(value = "id", encoded = true) String id);

    @f_2("v2/gettags")
    b_2<Tags> getTags(
            @t_2("selected_tags") String selected_tags
    );
}
