/*
 * Names the movie-details router type without adding any navigation members.
 */
package com.cylara.nbctvapp.ui.moviedetails.router;

import com.cylara.commonui.components.base.router.Router;

public interface MovieDetailsRouter extends Router {
}
