package backend.filtering;

import backend.FilterResult;
import backend.InternalFilterResult;
import backend.exceptions.BackendException;
import backend.genericElements.Author;
import backend.genericElements.Discourse;

import java.util.Iterator;

/**
 *Filter that filters all authors that are isolated after the MinContactsFilter.
 */
public class IsolatesFilter extends Filter {

    /**
     * Receives every result this filter produces; both entry points end by forwarding to it.
     */
    private EgoView next;

    /**
     * Taken from the discourse once. setActive re-evaluates all of these, while an upstream change
     * only touches the authors it lists.
     */
    private Author[] authors;

    private boolean active = false;

    public IsolatesFilter(Discourse discourse, EgoView next){
        super(discourse);
        this.next = next;
        this.authors = discourse.getAuthorList();
    }

    /**
     * Is called when the previous filter changed.
     * @param prevChanges changes done by the previous filter
     * @return offical FilterResult
     * @throws BackendException
     */
    protected FilterResult minContactsFilterChanged(InternalFilterResult prevChanges) throws BackendException {
        if (getFilterLock(true,true)){
            try {

                InternalFilterResult myChanges = createEmptyInternalFilterResult(true, false, true);
                //just copy all changes from prevChanges
                myChanges.copyMessagesFrom(prevChanges);
                myChanges.copyRelationsFrom(prevChanges);


                //update isActiveFlag of authors
                Iterator it = prevChanges.getAuthorIterator();
                // Only authors carried in prevChanges are re-evaluated. The force flag is set
                // before the active flag is recomputed, so the recomputation sees this filter's
                // current decision.
                while (it.hasNext()) {
                    Author current = (Author) it.next();
                    updateAuthor(current,myChanges);
                    current.updateIsActiveIsolatesFilter(myChanges);
                }

                //send event to next filter
                return next.isolatesFilterChanged(myChanges);
            } finally {
                releaseFilterLock();
            }
        }
        // Null means the lock was not obtained and nothing was changed or forwarded.
        return null;
    }

    /**
     * Activates or deactivates the filter.
     * @param active set if function is active or not
     * @return offical FilterResult
     * @throws BackendException
     */
    public FilterResult setActive(boolean active) throws BackendException {
        if (getFilterLock(true,true)){
            try{
                InternalFilterResult myChanges = createEmptyInternalFilterResult(true,false,true);

                //only update the authors if the state changes
                if(active != this.active){

                    this.active = active;

                    // set forceInactiveIsolatesFilter of each author

                    for(int i=0;i<authors.length;i++)
                        updateAuthor(authors[i],myChanges);
                }

                // An unchanged state still forwards an empty result, so the next filter is called
                // on every call.
                return next.isolatesFilterChanged(myChanges);

            } finally {
                releaseFilterLock();
            }
        }
        return null;
    }

    private void updateAuthor(Author author,InternalFilterResult res){
        // When active, an author is forced inactive exactly when isolated under the min contacts
        // filter. Turning the filter off clears the flag for every author.
        if(active)
            author.setForceInactiveIsolatesFilter(author.isIsolatedMinContactsFilter(),res);
        else
            author.setForceInactiveIsolatesFilter(false,res);
    }


    public boolean isActive(){
        return active;
    }
}
